package app.fruit;

import Q.s_2;
import Q.y0_2;

import Y3.n_2;

import android.util.Log;
import android.view.View;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import w5.l_2;

import x5.j_2;

// Several small callbacks in one class; kind selects which one runs.
public final class SwitchedCallbacks implements s_2, V5.a_2, w5.c_2, L4.e {
   public final int kind;

   public SwitchedCallbacks(int kind) {
      this.kind = kind;
   }

   private void ignoreResult(V5.b_2 task) {
   }

   @Override
   public void T(Exception exception) {
      // Failures from fetching settings are logged under the Crashlytics tag.
      Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
   }

   @Override
   public void a(V5.b_2 task) {
      // Kind 6 ignores the task.
      switch(this.kind) {
      case 6:
         return;

      default:
         Y5.e.u(task.get());
         throw null;
      }
   }

   @Override
   public Object e(n_2 container) {
      // Kinds 7, 8 and 9 each return a different registered executor. Any other kind returns
      // j_2.INSTANCE.
      switch(this.kind) {
      case 7:
         return ExecutorsRegistrar.a.get();
      case 8:
         return ExecutorsRegistrar.c.get();
      case 9:
         return ExecutorsRegistrar.b.get();
      default:
         l_2 lazyExecutor = ExecutorsRegistrar.a;
         return j_2.INSTANCE;
      }
   }

   // Pads the view by the system bar insets.
   @Override
   public y0_2 l(View v, y0_2 insetsCompat) {
      // Every kind does the same thing. It replaces the view's padding with the bar insets and
      // passes the insets on unchanged.
      switch(this.kind) {
      case 0: {
         I.c_2 bars = insetsCompat.a.f(7);
         v.setPadding(bars.a, bars.b, bars.c, bars.d);
         return insetsCompat;
      }

      case 1: {
         I.c_2 bars = insetsCompat.a.f(7);
         v.setPadding(bars.a, bars.b, bars.c, bars.d);
         return insetsCompat;
      }

      case 2: {
         I.c_2 bars = insetsCompat.a.f(7);
         v.setPadding(bars.a, bars.b, bars.c, bars.d);
         return insetsCompat;
      }

      case 3: {
         I.c_2 bars = insetsCompat.a.f(7);
         v.setPadding(bars.a, bars.b, bars.c, bars.d);
         return insetsCompat;
      }

      case 4: {
         I.c_2 bars = insetsCompat.a.f(7);
         v.setPadding(bars.a, bars.b, bars.c, bars.d);
         return insetsCompat;
      }

      default: {
         I.c_2 bars = insetsCompat.a.f(7);
         v.setPadding(bars.a, bars.b, bars.c, bars.d);
         return insetsCompat;
      }
      }
   }
}
