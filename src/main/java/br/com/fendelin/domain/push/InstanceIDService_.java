package br.com.fendelin.domain.push;

public final class InstanceIDService_
    extends InstanceIDService
{

    /**
     * The bean is set before the service starts, so onTokenRefresh always finds it.
     */
    @Override
    public void onCreate() {
        init_();
        super.onCreate();
    }

    private void init_() {
        this.pushTokenControl = PushTokenControl_.getInstance_(this);
    }

}
