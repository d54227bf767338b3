// Stand-in for Google Play services' task (not served): the result of an API call, or its failure.
package tasks;

public final class TaskCompletion<T> {
    public final T result;
    public final Exception exception;

    private TaskCompletion(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> TaskCompletion<T> failed(Exception exception) {
        return new TaskCompletion<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
