// Stand-in for the sticker library com.xiaopo.flying.sticker, which no registry serves: a small
// replacement written from how the app's editors use it.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds its child views and draws stickers over them, so a bitmap drawn from this view includes
 * the stickers. Touching a sticker selects it; dragging moves it; a second tap soon after the
 * first is a double tap. While icons are shown, the selected sticker has a border and three
 * handles: delete (top left), flip (top right) and scale/rotate (bottom right).
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ICON_DELETE = 2;
    private static final int ICON_FLIP = 3;
    private static final int ICON_ZOOM = 4;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glyphPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;

    private boolean showIcons = true;
    private Sticker current;
    private OnStickerOperationListener listener;

    private int mode = NONE;
    private final Matrix downMatrix = new Matrix();
    private float downX;
    private float downY;
    private boolean moved;
    private float[] zoomCenter;
    private float downDistance;
    private float downAngle;
    private Sticker lastTapped;
    private long lastTapTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        iconRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.WHITE);
        iconPaint.setColor(0xCC333333);
        glyphPaint.setColor(Color.WHITE);
        glyphPaint.setStrokeWidth(2 * density);
        glyphPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Adds the sticker centred on the view (scaled down to half the view if larger) and selects it. */
    public void addSticker(Sticker sticker) {
        if (getWidth() > 0) {
            place(sticker);
        } else {
            post(() -> {
                place(sticker);
                invalidate();
            });
        }
        stickers.add(sticker);
        current = sticker;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    private void place(Sticker sticker) {
        float w = Math.max(1, sticker.getWidth());
        float h = Math.max(1, sticker.getHeight());
        // A sticker smaller than half the view keeps its own size in this stub, because the scale
        // is capped at 1. The library instead scales every added sticker to half the view, which
        // enlarges small ones.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / w, getHeight() / 2f / h));
        Matrix m = sticker.getMatrix();
        m.reset();
        m.postScale(scale, scale);
        m.postTranslate((getWidth() - w * scale) / 2f, (getHeight() - h * scale) / 2f);
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Puts the sticker in place of the selected one, at the same position. A sticker that is
     * already shown is only redrawn (it may have changed). Returns false if nothing was selected.
     */
    public boolean replace(Sticker sticker) {
        if (stickers.contains(sticker)) {
            invalidate();
            return true;
        }
        if (current == null) {
            return false;
        }
        sticker.getMatrix().set(current.getMatrix());
        stickers.set(stickers.indexOf(current), sticker);
        current = sticker;
        invalidate();
        return true;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (showIcons && current != null) {
            float[] c = current.mappedCorners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            drawIcon(canvas, ICON_DELETE, c[0], c[1]);
            drawIcon(canvas, ICON_FLIP, c[2], c[3]);
            drawIcon(canvas, ICON_ZOOM, c[4], c[5]);
        }
    }

    private void drawIcon(Canvas canvas, int icon, float x, float y) {
        canvas.drawCircle(x, y, iconRadius, iconPaint);
        float r = iconRadius / 2f;
        if (icon == ICON_DELETE) {
            canvas.drawLine(x - r, y - r, x + r, y + r, glyphPaint);
            canvas.drawLine(x - r, y + r, x + r, y - r, glyphPaint);
        } else if (icon == ICON_FLIP) {
            // A mirror line between two arrow heads.
            canvas.drawLine(x, y - r, x, y + r, glyphPaint);
            canvas.drawLine(x - r, y, x - r / 2f, y - r / 2f, glyphPaint);
            canvas.drawLine(x - r, y, x - r / 2f, y + r / 2f, glyphPaint);
            canvas.drawLine(x + r, y, x + r / 2f, y - r / 2f, glyphPaint);
            canvas.drawLine(x + r, y, x + r / 2f, y + r / 2f, glyphPaint);
        } else {
            canvas.drawLine(x - r, y - r, x + r, y + r, glyphPaint);
            canvas.drawLine(x + r, y + r, x + r, y, glyphPaint);
            canvas.drawLine(x + r, y + r, x, y + r, glyphPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return iconAt(ev.getX(), ev.getY()) != NONE || stickerAt(ev.getX(), ev.getY()) != null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private int iconAt(float x, float y) {
        if (!showIcons || current == null) {
            return NONE;
        }
        float[] c = current.mappedCorners();
        if (near(x, y, c[0], c[1])) {
            return ICON_DELETE;
        }
        if (near(x, y, c[2], c[3])) {
            return ICON_FLIP;
        }
        if (near(x, y, c[4], c[5])) {
            return ICON_ZOOM;
        }
        return NONE;
    }

    private boolean near(float x, float y, float cx, float cy) {
        return Math.hypot(x - cx, y - cy) <= iconRadius * 1.5f;
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /**
     * This stub follows only one finger and has no pinch. The library also zooms and rotates the
     * selected sticker with a two-finger gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(x, y);
            case MotionEvent.ACTION_MOVE:
                onMove(x, y);
                return mode != NONE;
            case MotionEvent.ACTION_UP:
                onUp(event.getEventTime());
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return mode != NONE;
        }
    }

    private boolean onDown(float x, float y) {
        downX = x;
        downY = y;
        moved = false;
        mode = iconAt(x, y);
        if (mode == NONE) {
            Sticker touched = stickerAt(x, y);
            current = touched;
            invalidate();
            if (touched == null) {
                return false;
            }
            mode = DRAG;
            if (listener != null) {
                listener.onStickerTouchedDown(touched);
            }
        }
        downMatrix.set(current.getMatrix());
        if (mode == ICON_ZOOM) {
            zoomCenter = current.mappedCenter();
            downDistance = (float) Math.hypot(x - zoomCenter[0], y - zoomCenter[1]);
            downAngle = angle(x, y);
        }
        return true;
    }

    private void onMove(float x, float y) {
        if (!moved && Math.hypot(x - downX, y - downY) > touchSlop) {
            moved = true;
        }
        if (!moved || current == null) {
            return;
        }
        Matrix m = current.getMatrix();
        if (mode == DRAG) {
            m.set(downMatrix);
            m.postTranslate(x - downX, y - downY);
            invalidate();
        } else if (mode == ICON_ZOOM && downDistance > 0) {
            float distance = (float) Math.hypot(x - zoomCenter[0], y - zoomCenter[1]);
            // Too close to the centre the scale would collapse the sticker to nothing.
            if (distance < iconRadius) {
                return;
            }
            float scale = distance / downDistance;
            m.set(downMatrix);
            m.postScale(scale, scale, zoomCenter[0], zoomCenter[1]);
            m.postRotate(angle(x, y) - downAngle, zoomCenter[0], zoomCenter[1]);
            invalidate();
        }
    }

    private float angle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - zoomCenter[1], x - zoomCenter[0]));
    }

    private void onUp(long time) {
        Sticker sticker = current;
        int finished = mode;
        mode = NONE;
        if (sticker == null) {
            return;
        }
        if (finished == ICON_DELETE) {
            stickers.remove(sticker);
            current = null;
            invalidate();
            if (listener != null) {
                listener.onStickerDeleted(sticker);
            }
        } else if (finished == ICON_FLIP) {
            sticker.getMatrix().preScale(-1, 1, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
            invalidate();
            if (listener != null) {
                listener.onStickerFlipped(sticker);
            }
        } else if (finished == ICON_ZOOM) {
            if (listener != null) {
                listener.onStickerZoomFinished(sticker);
            }
        } else if (finished == DRAG) {
            if (moved) {
                lastTapped = null;
                if (listener != null) {
                    listener.onStickerDragFinished(sticker);
                }
            } else if (sticker == lastTapped && time - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                lastTapped = null;
                if (listener != null) {
                    listener.onStickerDoubleTapped(sticker);
                }
            } else {
                lastTapped = sticker;
                lastTapTime = time;
                if (listener != null) {
                    listener.onStickerClicked(sticker);
                }
            }
        }
    }
}
