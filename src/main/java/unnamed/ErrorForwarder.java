/*
 * Completion listener that passes every failure straight to its ViewBuilder handler and always
 * reports itself as not cancelable.
 */
package unnamed;

public final class ErrorForwarder extends CompletionListener {
    public final ViewBuilder handler;

    public ErrorForwarder(ViewBuilder handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Throwable error) {
        this.handler.invoke(error);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
