/*
 * Stand-in for the scratch card view library, which is not served here: a grey cover that touches
 * scratch off cell by cell; it reports the revealed share on each touch and calls onRevealed once
 * most of it is scratched.
 */
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchView extends View {

    private static final int CELLS = 20;
    private static final float REVEALED_SHARE = 0.7f;
    private final boolean[] scratched = new boolean[CELLS * CELLS];
    private final Paint cover = new Paint();
    private IRevealListener revealListener;
    private boolean revealed;

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        int cellX = (int) (event.getX() * CELLS / getWidth());
        int cellY = (int) (event.getY() * CELLS / getHeight());
        for (int y = Math.max(cellY - 1, 0); y <= Math.min(cellY + 1, CELLS - 1); y++) {
            for (int x = Math.max(cellX - 1, 0); x <= Math.min(cellX + 1, CELLS - 1); x++) {
                scratched[y * CELLS + x] = true;
            }
        }
        invalidate();
        int count = 0;
        for (boolean cell : scratched) {
            if (cell) count++;
        }
        float share = count / (float) scratched.length;
        if (revealListener != null) {
            revealListener.onRevealPercentChangedListener(this, share);
            if (!revealed && share >= REVEALED_SHARE) {
                revealed = true;
                revealListener.onRevealed(this);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) CELLS;
        float cellHeight = getHeight() / (float) CELLS;
        for (int i = 0; i < scratched.length; i++) {
            if (!scratched[i]) {
                float left = (i % CELLS) * cellWidth;
                float top = (i / CELLS) * cellHeight;
                canvas.drawRect(left, top, left + cellWidth, top + cellHeight, cover);
            }
        }
    }
}
