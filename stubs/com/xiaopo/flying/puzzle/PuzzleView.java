// Stand-in for the puzzle library com.xiaopo.flying.puzzle, which no registry serves: a small
// replacement written from how the app's jigsaw screen uses it.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures in the areas of a {@link PuzzleLayout}, each centre-cropped into its area.
 * Tapping a picture selects it (reported again if it is already selected); tapping where there
 * is no picture clears the selection. Replace, flip and rotate act on the selected picture.
 */
public class PuzzleView extends View {

    public interface OnPieceSelectedListener {
        /** {@code piece} is null, and {@code position} -1, when the selection is cleared. */
        void onPieceSelected(PuzzlePiece piece, int position);

        void onPieceUnSelected();
    }

    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF bounds = new RectF();
    private final int touchSlop;
    private PuzzleLayout puzzleLayout;
    private int selected = -1;
    private OnPieceSelectedListener listener;
    private float downX;
    private float downY;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Uses the layout from now on; the pictures shown so far are dropped. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        puzzleLayout = layout;
        pieces.clear();
        clearSelection();
        invalidate();
    }

    /** Puts the bitmaps, in order, into the areas not yet filled. Extra bitmaps are ignored. */
    public void addPieces(List<Bitmap> bitmaps) {
        if (puzzleLayout == null) {
            throw new IllegalStateException("no puzzle layout set");
        }
        for (Bitmap bitmap : bitmaps) {
            if (pieces.size() == puzzleLayout.getAreaCount()) {
                break;
            }
            pieces.add(new PuzzlePiece(bitmap, puzzleLayout.getArea(pieces.size())));
        }
        invalidate();
    }

    /** Shows the bitmap in the selected area, unturned. */
    public void replace(Bitmap bitmap) {
        if (selected >= 0 && bitmap != null) {
            pieces.get(selected).setBitmap(bitmap);
            invalidate();
        }
    }

    public void flipHorizontally() {
        if (selected >= 0) {
            pieces.get(selected).flip(true);
            invalidate();
        }
    }

    public void flipVertically() {
        if (selected >= 0) {
            pieces.get(selected).flip(false);
            invalidate();
        }
    }

    /** Turns the selected picture by {@code degrees} (clockwise) more. */
    public void rotate(float degrees) {
        if (selected >= 0) {
            pieces.get(selected).rotate(degrees);
            invalidate();
        }
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        this.listener = listener;
    }

    private void clearSelection() {
        if (selected < 0) {
            return;
        }
        selected = -1;
        if (listener != null) {
            listener.onPieceSelected(null, -1);
            listener.onPieceUnSelected();
        }
    }

    private void bounds(PuzzlePiece piece) {
        RectF f = piece.getArea();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        bounds.set(getPaddingLeft() + f.left * w, getPaddingTop() + f.top * h,
                getPaddingLeft() + f.right * w, getPaddingTop() + f.bottom * h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (PuzzlePiece piece : pieces) {
            Bitmap bitmap = piece.getBitmap();
            if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                continue;
            }
            bounds(piece);
            canvas.save();
            canvas.clipRect(bounds);
            canvas.drawBitmap(bitmap, piece.getMatrix(bounds), paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
                    performClick();
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void tap(float x, float y) {
        for (int i = 0; i < pieces.size(); i++) {
            bounds(pieces.get(i));
            if (pieces.get(i).getBitmap() != null && bounds.contains(x, y)) {
                selected = i;
                if (listener != null) {
                    listener.onPieceSelected(pieces.get(i), i);
                }
                return;
            }
        }
        clearSelection();
    }
}
