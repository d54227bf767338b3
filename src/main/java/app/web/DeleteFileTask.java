/*
 * Runs the deletion of one FileData as a two-argument coroutine body. invoke builds a fresh
 * instance for the same file and completion through create, then runs invokeSuspend with Unit.
 * invokeSuspend rethrows a failure passed in as its result; otherwise it deletes the file and
 * returns delete's int boxed as an Integer. It never suspends.
 */
package app.web;

import com.ixletra.whatsappweb.data.db.FileData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "WebChatViewModel.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ixletra.whatsappweb.web.WebChatViewModel$downloadFailed$2"
)
public final class DeleteFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FileData file;

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      int deleted = this.file.delete();
      return new Integer(deleted);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new DeleteFileTask(this.file, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DeleteFileTask) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public DeleteFileTask(FileData data, Continuation<? super DeleteFileTask> completion) {
      // The 2 is the arity, matching Function2.
      super(2, (Continuation) completion);
      this.file = data;
   }
}
