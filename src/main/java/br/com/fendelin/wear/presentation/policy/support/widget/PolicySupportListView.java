/*
 * Wear list widget that shows policy support entries and turns taps into an RxJava stream. Each
 * constructor registers a listener that records the centred row. setSupportList builds a new
 * nested adapter only when the list changes, and clickSupport's listener either scrolls an
 * off-centre row into the centre or emits the item of the centred one. The adapter binds each
 * row's name and loads its icon through the injected images provider.
 */
package br.com.fendelin.wear.presentation.policy.support.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.view.WearableListView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.shared.model.wear.PolicySupport;
import br.com.fendelin.wear.presentation.images.WearImagesProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.InvalidParameterException;
import java.util.List;

public class PolicySupportListView extends WearableListView {

    /**
     * Index of the centred row, updated by the listener from every constructor; it stays 0 until
     * the first centring event.
     */
    public int currentCenteredItem = 0;

    private WearImagesProvider imagesProvider;

    public PolicySupportListView(Context context) {
        super(context);
        initCentralPositionListener();
    }

    public PolicySupportListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCentralPositionListener();
    }

    public PolicySupportListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCentralPositionListener();
    }

    private void initCentralPositionListener() {
        addOnCentralPositionChangedListener(centralPosition -> currentCenteredItem = centralPosition);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Outside layout preview only the nested adapter is accepted, which is what lets
        // setSupportList and clickSupport cast getAdapter() unchecked.
        if (!isInEditMode() && !(adapter instanceof PolicySupportAdapter)) {
            throw new InvalidParameterException("Adapter must be of PolicySupportAdapter class");
        } else {
            super.setAdapter(adapter);
        }
    }

    public void setSupportList(final List<PolicySupport> list) {
        RecyclerView.Adapter adapter = getAdapter();
        // The flag is true when there is no adapter yet or the shown items differ from list by
        // equals. Only then is a new adapter built, so an equal list keeps the current rows.
        boolean equalList = (adapter == null) || !((PolicySupportAdapter) adapter).items.equals(list);
        if (equalList) {
            PolicySupportAdapter policyAdapter = new PolicySupportAdapter(this.getContext(), list, this.imagesProvider);
            setAdapter(policyAdapter);
        }
    }

    public Observable<PolicySupport> clickSupport() {
        return Observable.create(new ObservableOnSubscribe<PolicySupport>() {
            @Override
            public void subscribe(final ObservableEmitter<PolicySupport> emitter) throws Exception {
                setClickListener(new ClickListener() {
                    @Override
                    public void onClick(ViewHolder viewHolder) {
                        try {
                        RecyclerView.Adapter rawAdapter = PolicySupportListView.this.getAdapter();
                        if (rawAdapter != null) {
                            PolicySupportAdapter policyAdapter = (PolicySupportAdapter) rawAdapter;
                            // With row 1 centred, tapping row 3 only scrolls it; a second tap once
                            // row 3 is centred emits its item.
                            if (viewHolder.getLayoutPosition() != PolicySupportListView.this.currentCenteredItem) {
                                PolicySupportListView.this.smoothScrollToPosition(viewHolder.getLayoutPosition());
                            } else {
                                PolicySupport policy = policyAdapter.getItem(viewHolder.getAdapterPosition());
                                emitter.onNext(policy);
                            }
                        }
                        } catch (Exception e) {
                            // Any failure, such as an index outside the list, ends the stream with
                            // onError, which disposes the emitter and so runs the cancellable
                            // below.
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onTopEmptyRegionClick() {

                    }
                });
                // Disposal resets the click listener to null; each subscription installs its own
                // listener in place of any earlier one.
                emitter.setCancellable(() -> setClickListener(null));
            }
        });

    }

    /**
     * Call this before setSupportList: each adapter keeps the provider it was built with, and a
     * null provider makes row binding throw.
     */
    public void injectImagesProvider(WearImagesProvider imagesProvider) {
        this.imagesProvider = imagesProvider;
    }

    static final class PolicySupportAdapter extends Adapter {

        private final LayoutInflater inflater;
        private final Context context;
        List<PolicySupport> items;
        private WearImagesProvider imagesProvider;

        PolicySupportAdapter(Context context, List<PolicySupport> items, WearImagesProvider imagesProvider) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            this.items = items;
            this.imagesProvider = imagesProvider;
        }

        final PolicySupport getItem(int position) {
            return items.get(position);
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final void onBindViewHolder(ViewHolder viewHolder, int i) {
            ViewHolder holder = viewHolder;
            TextView nameView = ((ItemViewHolder) holder).nameView;
            ImageView iconView = ((ItemViewHolder) holder).iconView;
            PolicySupport item = getItem(i);
            nameView.setText(item.name());
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Holders are recycled, so the load started for the row's previous item is disposed
            // first; otherwise its late bitmap could land on this row.
            if (itemHolder.iconRequest != null) {
                itemHolder.iconRequest.dispose();
            }
            // The icon is fetched on the IO scheduler and set on the main thread; any error shows
            // the fallback drawable instead.
            itemHolder.iconRequest = imagesProvider.getSupportIcon(item.getIconId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(iconView::setImageBitmap,
                            throwable -> iconView.setImageResource(R.drawable.icon_yousegirl));
        }

        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ItemViewHolder(inflater.inflate(R.layout.view_policy_support_item, viewGroup, false));
        }

        static final class ItemViewHolder extends ViewHolder {

            private TextView  nameView;
            private ImageView iconView;
            /**
             * Null until the holder's first bind, then the latest icon load for this holder.
             */
            private Disposable iconRequest;

            public ItemViewHolder(View itemView) {
                super(itemView);
                this.nameView = (TextView) itemView.findViewById(R.id.name);
                this.iconView = (ImageView) itemView.findViewById(R.id.icon);
            }
        }
    }
}
