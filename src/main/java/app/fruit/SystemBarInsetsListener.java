package app.fruit;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

// The window-insets listener of several screens; kind tells the caller apart.

public final class SystemBarInsetsListener implements OnApplyWindowInsetsListener {
   public final int kind;

   public SystemBarInsetsListener(int kind) {
      this.kind = kind;
   }

   // Pads the view by the system bar insets.
   @Override
   public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insetsCompat) {
      // Every kind does the same thing. It replaces the view's padding with the bar insets and
      // passes the insets on unchanged.
      switch(this.kind) {
      case 0: {
         Insets bars = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
         v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
         return insetsCompat;
      }

      case 1: {
         Insets bars = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
         v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
         return insetsCompat;
      }

      case 2: {
         Insets bars = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
         v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
         return insetsCompat;
      }

      case 3: {
         Insets bars = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
         v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
         return insetsCompat;
      }

      case 4: {
         Insets bars = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
         v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
         return insetsCompat;
      }

      default: {
         Insets bars = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
         v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
         return insetsCompat;
      }
      }
   }
}
