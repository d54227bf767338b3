/*
 * The constructor only stores its four arguments. run later casts them to the types the chosen
 * mode requires, so a wrong combination fails only when the task runs, not when it is created.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import query.QueryRequest;

import executor.QueryExecutor;

import listener.QueryListener;

import util.FlagHolder;

/**
 * Mode 0 hands owner, query and extra to QueryInterceptorLambdas.x. Any other mode needs a
 * QueryExecutor.Task, a QueryRequest and a QueryListener, or the casts throw ClassCastException.
 */
public final class b_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final Object d;
    public final int a;

    /**
     * Mode is stored unchecked, and any value other than 0 selects the executor branch.
     */
    public b_2(Object owner, Object query, int mode, Object extra) {
        this.a = mode;
        this.b = owner;
        this.c = query;
        this.d = extra;
    }

    @Override
    public final void run() {
        int mode = this.a;
        Object extra = this.d;
        Object query = this.c;
        Object owner = this.b;
        switch (mode) {
            case 0: {
                QueryInterceptorLambdas.x(((QueryInterceptorDatabase) owner), ((SupportSQLiteQuery) query), ((QueryInterceptorProgram) extra));
                return;
            }
            default: {
                QueryExecutor.Task task = (QueryExecutor.Task) owner;
                QueryRequest queryRequest = (QueryRequest) query;
                QueryListener queryListener = (QueryListener) extra;
                int flag = FlagHolder.value;
                QueryExecutor queryExecutor = task.executor;
                // The executor comes from the task's own field. prepare is called on it first,
                // then execute receives the request together with the listener.
                queryExecutor.prepare();
                queryExecutor.execute(queryRequest, queryListener);
            }
        }
    }
}
