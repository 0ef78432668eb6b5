/*
 * Wraps the RxJava2 call adapters Retrofit would otherwise pick, so every Single, Completable and
 * Observable returned by a service routes its errors through ResponseErrorMapper. get() asks
 * Retrofit for the next adapter after this one, reports that adapter's response type, and composes
 * the matching error transformer onto whatever it adapts. The three transformers are built once
 * from one mapper and shared by every service method.
 */
package br.com.fendelin.repository.remote.map;

import android.support.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class CustomRxJava2CallAdapterFactory extends CallAdapter.Factory {

    private SingleErrorTransformer singleErrorTransformer;
    private CompletableErrorTransformer completableErrorTransformer;
    private ObservableErrorTransformer observableErrorTransformer;

    public CustomRxJava2CallAdapterFactory(ResponseErrorMapper errorMapper) {
        singleErrorTransformer = new SingleErrorTransformer(errorMapper);
        completableErrorTransformer = new CompletableErrorTransformer(errorMapper);
        observableErrorTransformer = new ObservableErrorTransformer(errorMapper);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
                                 Retrofit retrofit) {
        // Only the raw type picks the branch, so Single<Foo> and Single<Bar> both take the Single
        // path.
        Class<?> rawType = getRawType(returnType);

        if (rawType == Single.class) {
            // nextCallAdapter skips this factory and returns the next registered one that accepts
            // the type; if none is registered after this one, Retrofit fails while creating the
            // service.
            final CallAdapter nextAdapter =
                    retrofit.nextCallAdapter(this, returnType, annotations);
            return new CallAdapter<Object, Object>() {
                @Override public Object adapt(Call<Object> call) {
                    // The delegate produces the real Single and compose appends the error mapping,
                    // so success values pass through untouched.
                    return ((Single) nextAdapter.adapt(call)).compose(singleErrorTransformer);
                }

                // Delegating keeps body conversion the same as in the wrapped adapter, so the
                // converter sees the body type it would otherwise ask for.
                @Override public Type responseType() {
                    return nextAdapter.responseType();
                }
            };
        }

        if (rawType == Completable.class) {
            final CallAdapter nextAdapter =
                    retrofit.nextCallAdapter(this, returnType, annotations);
            return new CallAdapter<Object, Object>() {
                @Override public Object adapt(Call<Object> call) {
                    return ((Completable) nextAdapter.adapt(call)).compose(completableErrorTransformer);
                }

                @Override public Type responseType() {
                    return nextAdapter.responseType();
                }
            };
        }

        if (rawType == Observable.class) {
            final CallAdapter nextAdapter =
                    retrofit.nextCallAdapter(this, returnType, annotations);
            return new CallAdapter<Object, Object>() {
                @Override public Object adapt(Call<Object> call) {
                    return ((Observable) nextAdapter.adapt(call)).compose(observableErrorTransformer);
                }

                @Override public Type responseType() {
                    return nextAdapter.responseType();
                }
            };
        }

        // Null tells Retrofit this factory does not handle the type, so methods returning any
        // other type fall to later factories without error mapping.
        return null;
    }

    static class ObservableErrorTransformer<U> implements ObservableTransformer<U,U> {
        ResponseErrorMapper mapper;

        ObservableErrorTransformer(ResponseErrorMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public ObservableSource<U> apply(@NonNull Observable<U> upstream) {
            // Errors are replaced, not swallowed: the stream still ends with an error, now the
            // mapped one, for example an IOException arrives as NetworkException.
            return upstream.onErrorResumeNext((Throwable t) -> Observable.error(mapper.mapError(t)));
        }
    }

    static class CompletableErrorTransformer implements CompletableTransformer {
        ResponseErrorMapper mapper;

        CompletableErrorTransformer(ResponseErrorMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public CompletableSource apply(@NonNull Completable upstream) {
            // Same rule for Completable: completion passes through and only the terminal error is
            // swapped for mapError's result.
            return upstream.onErrorResumeNext(t -> Completable.error(mapper.mapError(t)));
        }
    }

    static class SingleErrorTransformer<U> implements SingleTransformer<U, U> {
        ResponseErrorMapper mapper;

        SingleErrorTransformer(ResponseErrorMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public SingleSource<U> apply(@NonNull Single<U> upstream) {
            // If mapError returns its input unchanged, the subscriber receives the original error.
            return upstream.onErrorResumeNext(t -> Single.error(mapper.mapError(t)));
        }
    }
}
