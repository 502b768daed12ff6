/*
 * Presents the delegate's pages as a long repeating run. The count from c is the delegate's c
 * value times 32400. Positions passed to f and a are reduced modulo that real count before they
 * reach the delegate, and all other calls are forwarded unchanged. The delegate field must be
 * assigned before use.
 */
package app.paging;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import pages.PageAdapter;

// Wraps another adapter and repeats its pages over a much larger virtual range.
public final class LoopingPagerAdapter extends J0.a_2 {
   public PageAdapter delegate;

   @Override
   public final void a(ViewGroup container, int position, Object object) {
      int realCount = this.getRealCount();
      int pos = 0;
      // With no real pages the modulo is skipped, which avoids a division by zero, and position 0
      // is passed on.
      if(realCount >= 1) {
         pos = this.getRealPosition(position);
      }

      this.delegate.a(container, pos, object);
   }

   @Override
   public final void b() {
      this.delegate.b();
   }

   @Override
   public final int c() {
      int count = this.getRealCount();
      // For example, 5 real pages give 162000 virtual positions. No pages gives 0, so the pager
      // shows nothing.
      return count < 1?0:this.getRealCount() * 32400;
   }

   @Override
   public final int d() {
      return this.delegate.d();
   }

   @Override
   public final void e() {
      this.delegate.e();
   }

   @Override
   public final Object f(ViewGroup container, int position) {
      int realCount = this.getRealCount();
      int pos = 0;
      if(realCount >= 1) {
         pos = this.getRealPosition(position);
      }

      return this.delegate.f(container, pos);
   }

   @Override
   public final boolean g(View view, Object object) {
      return this.delegate.g(view,object);
   }

   @Override
   public final void h(DataSetObserver observer) {
      this.delegate.h(observer);
   }

   @Override
   public final void i() {
      this.delegate.i();
   }

   @Override
   public final void j() {
      this.delegate.j();
   }

   @Override
   public final void k() {
      this.delegate.k();
   }

   @Override
   public final void m() {
      this.delegate.m();
   }

   @Override
   public final void n(DataSetObserver observer) {
      this.delegate.n(observer);
   }

   public final int getRealCount() {
      try {
         // Any exception from the delegate, including a null delegate, counts as zero pages.
         return this.delegate.c();
      } catch (Exception e) {
         return 0;
      }
   }

   // Maps a virtual position onto the delegate's range.
   public final int getRealPosition(int position) {
      // For example, with 5 real pages, virtual position 12 maps to 12 % 5 = 2.
      return this.getRealCount() > 0?position % this.getRealCount():0;
   }
}
