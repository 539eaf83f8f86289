/*
 * Holds an operation's outcome, a result object and an optional runtime exception, which callers
 * read back through getResult and rethrowIfFailed.
 */
package geo.layer.core.port.net.system;

public abstract class AsyncResult {
    private Object result;
    private RuntimeException exception;

    public void setException(RuntimeException exp) {
        this.exception = exp;
    }

    public final void setResult(Object obj) {
        this.result = obj;
    }

    public Object getResult() {
        return this.result;
    }

    /**
     * Throws the stored exception itself if one was set; getResult does not check for it.
     */
    public void rethrowIfFailed() {
        if (this.exception != null)
            throw this.exception;
    }
}
