/*
 * Text span that colours its text yellow without underlining it.
 */
package com.velnovan.nf.x.ui.view.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.velnovan.nf.x.R;

public class YellowSpan  extends UnderlineSpan {
   public YellowSpan(Context context) {
      super();
   }

   @Override
   public void updateDrawState(@NonNull TextPaint ds) {
      super.updateDrawState(ds);
      ds.setColor(ColorUtils.getColor(R.color.yellow));
      // super turns the underline on, so it is switched off afterwards, leaving only the colour
      // change.
      ds.setUnderlineText(false);
   }
}
