/*
 * Paints a tiled mosaic texture along finger strokes, or erases earlier strokes, and keeps each
 * stroke as a path paired with its own paint on an undo stack. onDraw replays that stack in push
 * order, so each stroke is drawn over the ones before it. A touch down starts a new stroke and
 * passes both stacks to the listener. Moves extend the path with quadratic curves, and lifting the
 * finger ends the path at the last touched point. A filled dot with a wider ring marks the last
 * touch position while the indicator is shown.
 */
package com.selmenix.edit.widget.view.matting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.selmenix.edit.R;
import com.selmenix.edit.model.Stroke;

import java.util.Stack;
import java.util.function.BiConsumer;

public class MosaicView extends View {

    public enum PaintMode {
        MOSAIC, ERASER
    }

    private Stack<Stroke> undoStack = new Stack<>(), redoStack = new Stack<>();


    private BiConsumer<Stack<Stroke>, Stack<Stroke>> stackChangeListener;
    private Paint indicatorPaint, borderPaint;
    private Paint mosaicPaint, eraserPaint;

    private float brushSize = 20, radiusScale = 1.5f;
    /**
     * With the defaults the ring radius is 20 × 1.5 = 30, and the indicator starts at (30, 30), so
     * the ring sits wholly inside the top-left corner.
     */
    private float borderRadius = brushSize * radiusScale, touchX = borderRadius, touchY = borderRadius;

    private PaintMode paintMode = PaintMode.MOSAIC;

    private boolean showIndicator = true;

    private Path currentPath;

    public MosaicView(Context context) {
        super(context);
        initView();
    }

    public MosaicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initPaints() {
        mosaicPaint = new Paint();
        mosaicPaint.setStyle(Paint.Style.STROKE);
        mosaicPaint.setStrokeWidth(brushSize);
        mosaicPaint.setStrokeCap(Paint.Cap.ROUND);
        Bitmap src = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.vbp_matting_mosaic);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        mosaicPaint.setShader(shader);
        mosaicPaint.setAntiAlias(true);
        // Transparent DST_IN stroke clears what lies beneath it
        eraserPaint = new Paint(mosaicPaint);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        eraserPaint.setColor(Color.TRANSPARENT);
        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(Color.RED);
        indicatorPaint.setAntiAlias(true);
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#46458c"));
        borderPaint.setAntiAlias(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are drawn in push order, so a later eraser stroke clears mosaic laid down by
        // earlier strokes; Iterable.forEach needs API 24, hence the annotation.
        undoStack.forEach(item -> canvas.drawPath(item.path, item.paint));
        if (showIndicator) {
            drawIndicator(canvas);
        }
    }

    private void drawIndicator(Canvas canvas) {
        canvas.drawCircle(touchX, touchY, brushSize, indicatorPaint);
        canvas.drawCircle(touchX, touchY, borderRadius, borderPaint);
    }

    private void initView() {
        // A software layer gives the view its own buffer, so DST_IN eraser strokes act only on
        // strokes already drawn here.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        initPaints();
    }

    private void onTouchDown(MotionEvent event) {
        currentPath = new Path();
        Stroke stroke = new Stroke();
        stroke.path = currentPath;
        // Each stroke copies the current base paint, so later size or mode changes leave strokes
        // already on the stack as they were.
        stroke.paint = new Paint(paintMode == PaintMode.MOSAIC ? mosaicPaint : eraserPaint);
        undoStack.push(stroke);
        // The listener is a java.util.function.BiConsumer, available from API 24, so it is only
        // called there.
        if (stackChangeListener != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stackChangeListener.accept(undoStack, redoStack);
        }
        currentPath.moveTo(event.getX(), event.getY());
        touchX = event.getX();
        touchY = event.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point is the control point and the midpoint is the end point: from
                // (0,0) with the finger at (10,20), the curve ends at (5,10). This smooths the
                // line between touch samples.
                currentPath.quadTo(touchX, touchY, (event.getX() + touchX) / 2, (event.getY() + touchY) / 2);
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Closes the gap from the last midpoint to the last real touch point.
                currentPath.lineTo(touchX, touchY);
                break;
        }
        // Every event, including ones not handled above, redraws the strokes and the indicator.
        invalidate();
        return true;
    }

    public PaintMode getPaintMode() {
        return paintMode;
    }

    public void setOnStackChange(BiConsumer<Stack<Stroke>, Stack<Stroke>> onStackChange) {
        this.stackChangeListener = onStackChange;
    }

    public void setPaintMode(PaintMode mode) {
        // Applies only to strokes started after this call.
        paintMode = mode;
    }

    /**
     * Width goes to both base paints, and the ring radius follows the new size: a size of 40 gives
     * a ring of 60.
     */
    public void setPaintSize(float size) {
        mosaicPaint.setStrokeWidth(size);
        eraserPaint.setStrokeWidth(size);
        brushSize = size;
        borderRadius = brushSize * radiusScale;
        invalidate();
    }

    public float getPaintSize() {
        // Matches brushSize, because setPaintSize always sets both values together.
        return mosaicPaint.getStrokeWidth();
    }

    public void setShowIndicator(boolean show) {
        showIndicator = show;
    }

}
