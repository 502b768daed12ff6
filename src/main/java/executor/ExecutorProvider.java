/*
 * ComponentFactory that wraps one of four qualified Executor bindings from a ComponentContainer in
 * an ExecutorDispatcher. The four shared instances differ only in index, which create uses to
 * choose the Blocking, Background, Lightweight or Default qualifier. Each lookup result passes a
 * not-null check before it is wrapped.
 */
package executor;

import container.ComponentContainer;

import intrinsics.KotlinIntrinsics;

import dispatcher.ExecutorDispatcher;

import java.util.concurrent.Executor;

import qualifier.Background;
import qualifier.Blocking;
import qualifier.Lightweight;
import qualifier.Default;

import component.ComponentFactory;
import component.Qualified;

public final class ExecutorProvider implements ComponentFactory {
   public static final ExecutorProvider BACKGROUND_INSTANCE;
   public static final ExecutorProvider BLOCKING_INSTANCE;
   public static final ExecutorProvider DEFAULT_INSTANCE;
   public static final ExecutorProvider LIGHTWEIGHT_INSTANCE;
   /**
    * 0 selects Blocking, 1 Background and 2 Lightweight; any other value, negatives included,
    * falls through to Default.
    */
   public final int index;

   static {
      BLOCKING_INSTANCE = new ExecutorProvider(0);
      BACKGROUND_INSTANCE = new ExecutorProvider(1);
      LIGHTWEIGHT_INSTANCE = new ExecutorProvider(2);
      DEFAULT_INSTANCE = new ExecutorProvider(3);
   }

   public ExecutorProvider(int index) {
      this.index = index;
   }

   /**
    * Every call queries the container again and wraps the result in a new ExecutorDispatcher.
    */
   @Override
   public final Object create(ComponentContainer container) {
      Object executor;
      switch(this.index) {
      case 0:
         executor = container.get(new Qualified(Blocking.class, Executor.class));
         KotlinIntrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
         executor = new ExecutorDispatcher((Executor)executor);
         break;
      case 1:
         executor = container.get(new Qualified(Background.class, Executor.class));
         KotlinIntrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
         executor = new ExecutorDispatcher((Executor)executor);
         break;
      case 2:
         executor = container.get(new Qualified(Lightweight.class, Executor.class));
         KotlinIntrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
         executor = new ExecutorDispatcher((Executor)executor);
         break;
      default:
         executor = container.get(new Qualified(Default.class, Executor.class));
         KotlinIntrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
         executor = new ExecutorDispatcher((Executor)executor);
      }

      return executor;
   }
}
