// Stand-in for the obfuscated static entry points of Room's QueryInterceptorDatabase (the jobs its
// query callback runs on the callback executor). The served class holds them as private lambdas:
// each hands on to the served lambda it stands for.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.lang.reflect.Method;
import java.util.List;

public final class QueryInterceptorLambdas {
    private QueryInterceptorLambdas() {}

    /**
     * Any failure is rethrown as IllegalStateException, including an exception thrown inside the
     * lambda, which reflection wraps; the served lambdas, called directly, throw their own
     * exception.
     */
    private static void call(String lambda, Class<?>[] types, Object... args) {
        try {
            Method method = QueryInterceptorDatabase.class.getDeclaredMethod(lambda, types);
            method.setAccessible(true);
            method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(lambda, e);
        }
    }

    /** Reports query with the arguments program bound. */
    public static void x(QueryInterceptorDatabase db, SupportSQLiteQuery query, QueryInterceptorProgram program) {
        call("query$lambda$8", new Class<?>[]{QueryInterceptorDatabase.class, SupportSQLiteQuery.class, QueryInterceptorProgram.class}, db, query, program);
    }

    /** Reports query with its bind arguments. */
    public static void k(QueryInterceptorDatabase db, String query, Object[] bindArgs) {
        call("query$lambda$7", new Class<?>[]{QueryInterceptorDatabase.class, String.class, Object[].class}, db, query, bindArgs);
    }

    /** Reports query with the arguments program bound (the query that takes a cancellation signal). */
    public static void a(QueryInterceptorDatabase db, SupportSQLiteQuery query, QueryInterceptorProgram program) {
        call("query$lambda$9", new Class<?>[]{QueryInterceptorDatabase.class, SupportSQLiteQuery.class, QueryInterceptorProgram.class}, db, query, program);
    }

    /** Reports "BEGIN EXCLUSIVE TRANSACTION". */
    public static void v(QueryInterceptorDatabase db) {
        call("beginTransaction$lambda$0", new Class<?>[]{QueryInterceptorDatabase.class}, db);
    }

    /** Reports "BEGIN DEFERRED TRANSACTION". */
    public static void u(QueryInterceptorDatabase db) {
        call("beginTransactionNonExclusive$lambda$1", new Class<?>[]{QueryInterceptorDatabase.class}, db);
    }

    /** Reports "END TRANSACTION". */
    public static void j(QueryInterceptorDatabase db) {
        call("endTransaction$lambda$4", new Class<?>[]{QueryInterceptorDatabase.class}, db);
    }

    /** Reports "TRANSACTION SUCCESSFUL". */
    public static void b(QueryInterceptorDatabase db) {
        call("setTransactionSuccessful$lambda$5", new Class<?>[]{QueryInterceptorDatabase.class}, db);
    }

    /** Reports sql with its arguments. */
    public static void l(QueryInterceptorDatabase db, String sql, List args) {
        call("execSQL$lambda$12", new Class<?>[]{QueryInterceptorDatabase.class, String.class, List.class}, db, sql, args);
    }
}
