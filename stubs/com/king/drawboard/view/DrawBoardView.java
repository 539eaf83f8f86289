// Stand-in for DrawBoardView of the DrawBoard library (com.king.drawboard), which no registry
// serves: a small replacement written from how the app's drawing board screen uses it.
package com.king.drawboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A board to draw on with the finger, over an optional picture fitted into the view. Each touch
 * from down to up makes one shape (free path, line, rectangle, oval, or eraser stroke); the
 * shapes are kept in order so they can be undone and redone. The eraser removes drawing only,
 * never the picture.
 */
public class DrawBoardView extends View {

    public static final int MODE_PATH = 1;
    public static final int MODE_LINE = 3;
    public static final int MODE_RECT = 4;
    public static final int MODE_OVAL = 5;
    public static final int MODE_ERASER = 9;

    private static class Shape {
        final int mode;
        final Paint paint;
        final Path path = new Path();
        float startX;
        float startY;
        float endX;
        float endY;

        Shape(int mode, Paint paint) {
            this.mode = mode;
            this.paint = paint;
        }

        void draw(Canvas canvas) {
            switch (mode) {
                case MODE_LINE:
                    canvas.drawLine(startX, startY, endX, endY, paint);
                    break;
                case MODE_RECT:
                    canvas.drawRect(Math.min(startX, endX), Math.min(startY, endY),
                            Math.max(startX, endX), Math.max(startY, endY), paint);
                    break;
                case MODE_OVAL:
                    canvas.drawOval(new RectF(Math.min(startX, endX), Math.min(startY, endY),
                            Math.max(startX, endX), Math.max(startY, endY)), paint);
                    break;
                default:
                    canvas.drawPath(path, paint);
                    break;
            }
        }
    }

    private final List<Shape> shapes = new ArrayList<>();
    private final List<Shape> undone = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final float density;
    private int drawMode = MODE_PATH;
    private int color = Color.BLACK;
    // In dp, as set; the screen's defaults.
    private int lineStrokeWidth = 5;
    private int eraserStrokeWidth = 10;
    private Bitmap imageBitmap;
    private Shape drawing;
    private float lastX;
    private float lastY;

    public DrawBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    /** One of the MODE_ constants; used from the next touch on. */
    public void setDrawMode(int mode) {
        if (mode != MODE_PATH && mode != MODE_LINE && mode != MODE_RECT && mode != MODE_OVAL
                && mode != MODE_ERASER) {
            throw new IllegalArgumentException("unknown draw mode " + mode);
        }
        drawMode = mode;
    }

    /** The colour of the shapes drawn from now on. */
    public void setDrawTextColor(int color) {
        this.color = color;
    }

    /** Stroke width in dp of the shapes drawn from now on. */
    public void setLineStrokeWidth(int width) {
        lineStrokeWidth = width;
    }

    /** Stroke width in dp of the eraser from now on. */
    public void setEraserStrokeWidth(int width) {
        eraserStrokeWidth = width;
    }

    /** The picture to draw on, fitted into the view. */
    public void setImageBitmap(Bitmap bitmap) {
        imageBitmap = bitmap;
        invalidate();
    }

    /**
     * The drawing as a new bitmap: on the picture at its own size, or without a picture at the
     * view's size on the view's background (white if it has none). Null if there is neither a
     * picture nor a laid-out view.
     */
    public Bitmap getImageBitmap() {
        List<Shape> drawn = new ArrayList<>(shapes);
        Bitmap out;
        Canvas canvas;
        if (imageBitmap != null) {
            out = Bitmap.createBitmap(imageBitmap.getWidth(), imageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(out);
            canvas.drawBitmap(imageBitmap, 0, 0, bitmapPaint);
            Matrix toImage = new Matrix();
            imageMatrix().invert(toImage);
            int save = canvas.saveLayer(0, 0, out.getWidth(), out.getHeight(), null);
            canvas.concat(toImage);
            drawShapes(canvas, drawn);
            canvas.restoreToCount(save);
        } else {
            if (getWidth() == 0 || getHeight() == 0) {
                return null;
            }
            out = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(out);
            if (getBackground() != null) {
                getBackground().draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            int save = canvas.saveLayer(0, 0, out.getWidth(), out.getHeight(), null);
            drawShapes(canvas, drawn);
            canvas.restoreToCount(save);
        }
        return out;
    }

    public void undo() {
        if (!shapes.isEmpty()) {
            undone.add(shapes.remove(shapes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            shapes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    /** Removes all drawing (the picture stays); this cannot be undone. */
    public void clear() {
        shapes.clear();
        undone.clear();
        invalidate();
    }

    /** Fits the picture into the view, centred. */
    private Matrix imageMatrix() {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, imageBitmap.getWidth(), imageBitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        return m;
    }

    private static void drawShapes(Canvas canvas, List<Shape> list) {
        for (Shape shape : list) {
            shape.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF layer = new RectF(0, 0, getWidth(), getHeight());
        if (imageBitmap != null) {
            Matrix m = imageMatrix();
            canvas.drawBitmap(imageBitmap, m, bitmapPaint);
            // Drawing shows only on the picture, as it will be saved.
            layer.set(0, 0, imageBitmap.getWidth(), imageBitmap.getHeight());
            m.mapRect(layer);
        }
        int save = canvas.saveLayer(layer, null);
        canvas.clipRect(layer);
        drawShapes(canvas, shapes);
        canvas.restoreToCount(save);
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (drawMode == MODE_ERASER) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setStrokeWidth(eraserStrokeWidth * density);
        } else {
            paint.setColor(color);
            paint.setStrokeWidth(lineStrokeWidth * density);
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                drawing = new Shape(drawMode, newPaint());
                drawing.path.moveTo(x, y);
                drawing.startX = drawing.endX = x;
                drawing.startY = drawing.endY = y;
                shapes.add(drawing);
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing == null) {
                    return false;
                }
                // Curves through the midpoints smooth the free path.
                drawing.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                drawing.endX = x;
                drawing.endY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing == null) {
                    return false;
                }
                // A touch without movement still leaves a dot.
                drawing.path.lineTo(x == drawing.startX && y == drawing.startY ? x + 0.1f : x, y);
                drawing.endX = x;
                drawing.endY = y;
                drawing = null;
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
