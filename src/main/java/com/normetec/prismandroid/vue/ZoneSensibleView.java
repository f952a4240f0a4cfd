/*
 * Draws a vertical road split into one lane per entry of data, painting a colored block in each
 * lane for the entry's distance range and labelling the block's edges in meters. Distances are
 * clipped to CLOSEST_DISTANCE..FARTHEST_DISTANCE and mapped linearly onto the lane height, with
 * the far limit at the top and the near limit at the bottom. updateView swaps the list and
 * requests a redraw. onDraw computes padded, narrowed bounds and hands them to draw, which reuses
 * the Rect, Path and Paint fields on every pass. Two inward-pointing triangles and two dashed
 * lines mark a fixed horizontal position near the bottom of the road.
 */
package com.normetec.prismandroid.vue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ZoneSensibleView extends View {

    private static final String TAG = "ZoneSensibleView.java";
    /**
     * One lane to draw: color is a packed color int passed to Paint.setColor, and the block spans
     * startDistance to endDistance; if start is not below end after clipping, the lane's block is
     * skipped.
     */
    class ZoneSensibleInfo {
        public int color;
        public int startDistance = 0;
        public int endDistance = 0;
    }
    /**
     * Near and far limits of the shown range; their 1100 difference is the divisor that turns a
     * distance into a share of the lane height, so distance 0 sits 100/1100 of the height above
     * the lane bottom.
     */
    private static final int CLOSEST_DISTANCE = -100;
    private static final int FARTHEST_DISTANCE = 1000;
    
    private static final int HORIZONTAL_PADDING_DP = 12;
    private static final int VERTICAL_PADDING_DP = 12;
    private static final int LANE_COLOR_BLOCK_MARGIN_DP = 12;
    /**
     * Share of the padded width that is kept for drawing; see the trim computed in onDraw.
     */
    private static final float DISPLAY_SIZE_PERCENTAGE = 0.9f;
    
    private static final int ROAD_FILL_COLOR = Color.rgb(60, 60, 60);
    private static final int OUTER_LANE_MARGIN = 8; // in dp
    
    private static final int SIDE_POSITION_INDICATOR_FILL_COLOR = Color.WHITE;
    private static final int SIDE_POSITION_INDICATOR_STROKE_COLOR = Color.BLACK;
    private static final int SIDE_POSITION_INDICATOR_STROKE_WIDTH = 4; // in
                                                                       // dp
    private static final int POSITION_INDICATOR_STROKE_WIDTH = 2; // in dp
    private static final int HORIZONTAL_POSITION_INDICATOR_COLOR = Color.WHITE;
    
    private static final int DISTANCE_TEXT_COLOR = Color.WHITE;
    private static final int DISTANCE_TEXT_PADDING_DP = 10;
    
    private static final int LANE_SEPARATOR_WIDTH = 4;
    private static final int LANE_SEPARATOR_COLOR = Color.WHITE;
    
    /**
     * Public color values for callers to put in ZoneSensibleInfo.color.
     */
    public static final int ZONE_GRISE = Color.rgb(180, 180, 180);
    public static final int ZONE_ROUGE = Color.rgb(230, 0, 0);
    public static final int ZONE_ORANGE = Color.rgb(230, 115, 0);

    /**
     * Stays 1 when the display metrics are unavailable, so dp and sp values are then used as raw
     * pixels.
     */
    private float density = 1.0f;
    private float scaledDensity = 1.0f;
    
    private Paint roadFillPaint;
    private Paint roadColorPaint;
    private Paint sidePositionIndicatorsFillPaint;
    private Paint sidePositionIndicatorsStrokePaint;
    private Paint solidLaneSeparatorPaint;
    private Paint dashedLaneSeparatorPaint;
    private Paint positionIndicatorPaint;
    private Paint distanceTextPaint;
    
    /**
     * Scratch objects overwritten on each draw, so drawing allocates no rectangles or paths.
     */
    private Rect drawingBounds = new Rect();
    private Rect roadRect = new Rect();
    private Rect lanesRect = new Rect();
    private Rect laneClip = new Rect();
    private Rect colorRect = new Rect();
    private Rect textBounds = new Rect();
    
    private Path leftSidePositionIndicatorPath = new Path();
    private Path rightSidePositionIndicatorPath = new Path();

    /**
     * Lanes currently shown; null or empty makes draw show only a centered dashed line. The list
     * is held by reference, so later changes made by the caller are drawn whenever the view next
     * redraws.
     */
    public List<ZoneSensibleInfo> data;

    public ZoneSensibleView(Context context) {
        super(context);
        initialize(context);
    }

    public ZoneSensibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (null != metrics) {
            density = metrics.density;
            scaledDensity = metrics.scaledDensity;
        }
        
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        roadFillPaint = new Paint();
        roadFillPaint.setColor(ROAD_FILL_COLOR);
        roadFillPaint.setStyle(Paint.Style.FILL);

        roadColorPaint = new Paint();
        roadColorPaint.setStyle(Paint.Style.FILL);

        sidePositionIndicatorsFillPaint = new Paint();
        sidePositionIndicatorsFillPaint.setColor(SIDE_POSITION_INDICATOR_FILL_COLOR);
        sidePositionIndicatorsFillPaint.setStyle(Paint.Style.FILL);

        sidePositionIndicatorsStrokePaint = new Paint();
        sidePositionIndicatorsStrokePaint.setColor(SIDE_POSITION_INDICATOR_STROKE_COLOR);
        sidePositionIndicatorsStrokePaint.setStyle(Paint.Style.STROKE);
        // Widths are dp constants multiplied by density to get pixels, e.g. 4 dp at density 2
        // gives an 8 px outline.
        sidePositionIndicatorsStrokePaint.setStrokeWidth(density * SIDE_POSITION_INDICATOR_STROKE_WIDTH);
        sidePositionIndicatorsStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        sidePositionIndicatorsStrokePaint.setStrokeJoin(Paint.Join.ROUND);

        solidLaneSeparatorPaint = new Paint();
        solidLaneSeparatorPaint.setColor(LANE_SEPARATOR_COLOR);
        solidLaneSeparatorPaint.setStyle(Paint.Style.STROKE);
        solidLaneSeparatorPaint.setStrokeWidth(density * LANE_SEPARATOR_WIDTH);
        
        dashedLaneSeparatorPaint = new Paint();
        dashedLaneSeparatorPaint.setColor(LANE_SEPARATOR_COLOR);
        dashedLaneSeparatorPaint.setStyle(Paint.Style.STROKE);
        dashedLaneSeparatorPaint.setStrokeWidth(density * LANE_SEPARATOR_WIDTH);
        // Separators between lanes alternate 24 dp dashes with 48 dp gaps.
        dashedLaneSeparatorPaint.setPathEffect(new DashPathEffect(new float[]{density * 24, density * 48}, 0));
        
        positionIndicatorPaint = new Paint();
        positionIndicatorPaint.setColor(HORIZONTAL_POSITION_INDICATOR_COLOR);
        positionIndicatorPaint.setStyle(Paint.Style.STROKE);
        positionIndicatorPaint.setStrokeWidth(density * POSITION_INDICATOR_STROKE_WIDTH);
        // The horizontal position lines use short dashes, 12 dp on and 3 dp off.
        positionIndicatorPaint.setPathEffect(new DashPathEffect(new float[]{density * 12, density * 3}, 0));

        distanceTextPaint = new Paint();
        distanceTextPaint.setColor(DISTANCE_TEXT_COLOR);
        distanceTextPaint.setStyle(Paint.Style.FILL);
        distanceTextPaint.setTypeface(Typeface.DEFAULT);
        distanceTextPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is 22 scaled pixels, so it follows the user's font scale through
        // scaledDensity.
        distanceTextPaint.setTextSize(scaledDensity * 22);

        // Starts with the list from getDataInit, which holds no entries, so the first frame takes
        // the no-data branch of draw.
        initView();
    }

    /**
     * Replaces the lanes to show and schedules a redraw through invalidate; null or an empty list
     * shows the centered dashed line.
     */
    public void updateView(List<ZoneSensibleInfo> data) {
        this.data = data;
        invalidate();
    }
    public void initView() {
    	this.updateView(getDataInit());
    }
    
    public ArrayList<ZoneSensibleInfo> getDataInit() {
    	ArrayList<ZoneSensibleInfo> listBlock = new ArrayList<>();
    	
    	ZoneSensibleInfo bl = new ZoneSensibleInfo();
    	bl.startDistance = -10000;
    	bl.endDistance = 10000;
    	bl.color = ZONE_GRISE;
    	
    	
    	ZoneSensibleInfo bl2 = new ZoneSensibleInfo();
    	bl2.startDistance = -10000;
    	bl2.endDistance = 10000;
    	bl2.color = ZONE_GRISE;
    	
    	return listBlock;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        int totalViewWidth = getMeasuredWidth();
        int totalViewHeight = getMeasuredHeight();

        // Left and top are inset by one padding, right and bottom by two, so the box is not
        // centered before trimming.
        drawingBounds.left = (int) (HORIZONTAL_PADDING_DP * density);
        drawingBounds.right = totalViewWidth - (int) (HORIZONTAL_PADDING_DP * density) * 2;
        drawingBounds.top = (int) (VERTICAL_PADDING_DP * density);
        drawingBounds.bottom = totalViewHeight - (int) (VERTICAL_PADDING_DP * density) * 2;

        // Keeps DISPLAY_SIZE_PERCENTAGE of the box width by trimming both sides: at density 2 and
        // a 1000 px wide view the padding is 24, the box spans 24..952 (width 928), 90% is 835,
        // trim is (1000 - 835) / 2 = 82, giving 106..870.
        int horizontalTrim = (totalViewWidth - (int) (drawingBounds.width() * DISPLAY_SIZE_PERCENTAGE)) / 2;
        drawingBounds.left += horizontalTrim;
        drawingBounds.right -= horizontalTrim;

        draw(canvas, drawingBounds);
    }

    private void draw(Canvas canvas, Rect drawingBounds) {

        // Side triangles take 10% of the box width on each side; their base is halfHeight /
        // cos(30°), about 1.155 times larger, e.g. 76 gives 87.
        int sideIndicatorHalfHeight = (int)(drawingBounds.width() * 0.1f);
        int sideIndicatorHalfWidth = (int)(sideIndicatorHalfHeight / Math.cos(Math.PI / 6));
        // The position marker sits 10/11 of the way down the box.
        int horizontalPositionIndicatorY = drawingBounds.top + (int)(drawingBounds.height() * 10.0f / 11.0f);

        // The road leaves room for the triangles on both sides, and the lanes sit a further
        // OUTER_LANE_MARGIN dp inside it, between the two solid outer lines.
        roadRect.left = drawingBounds.left + sideIndicatorHalfHeight;
        roadRect.top = drawingBounds.top;
        roadRect.right = drawingBounds.right - sideIndicatorHalfHeight;
        roadRect.bottom = drawingBounds.bottom;
        lanesRect.left = roadRect.left + (int) (OUTER_LANE_MARGIN * density);
        lanesRect.top = roadRect.top;
        lanesRect.right = roadRect.right - (int) (OUTER_LANE_MARGIN * density);
        lanesRect.bottom = roadRect.bottom;
        // The road background goes first so separators, blocks, labels and markers paint over it.
        canvas.drawRect(roadRect, roadFillPaint);
        canvas.drawLine(lanesRect.left, lanesRect.top, lanesRect.left, lanesRect.bottom, solidLaneSeparatorPaint); //vertical left line
        canvas.drawLine(lanesRect.right, lanesRect.top, lanesRect.right, lanesRect.bottom, solidLaneSeparatorPaint); //vertical right line

        // The no-data line is centered on the box rather than on the lanes, and all lane work is
        // skipped.
        if ((data != null) && !data.isEmpty()) {
            for (int laneIndex = 0; laneIndex < data.size(); laneIndex++) {
                ZoneSensibleInfo info = data.get(laneIndex);

                laneClip.top = lanesRect.top;
                laneClip.bottom = lanesRect.bottom;
                // Each lane gets width / lane count in whole pixels, so any remainder stays at the
                // right: 580 px over 3 lanes gives 193 px each, ending 1 px short of the right
                // line.
                laneClip.left = lanesRect.left + lanesRect.width() / data.size() * laneIndex;
                laneClip.right = laneClip.left + lanesRect.width() / data.size();
                // The first lane's left edge is the solid outer line, so dashed separators start
                // at the second lane; they are drawn before the distance check, so a skipped lane
                // still gets its separator.
                if (laneIndex != 0) {
                    canvas.drawLine(laneClip.left, laneClip.top, laneClip.left, laneClip.bottom,
                            dashedLaneSeparatorPaint);
                }

                //trimmed down the distances to the min and max accepted values (CLOSEST_DISTANCE and FARTHEST_DISTANCE)
                int startDistance = Math.max(info.startDistance, CLOSEST_DISTANCE);
                // For example the range -10000..10000 becomes -100..1000 and fills the whole lane.
                int endDistance = Math.min(info.endDistance, FARTHEST_DISTANCE);
                // Equal distances also fail this check, so a zero-length range logs a warning and
                // draws neither block nor labels.
                if (startDistance >= endDistance) { //error in the given distances
                    Log.w(TAG, "startDistance of the zone is further than endDistance (lane n\u00b0" + laneIndex + ") not drawing zone");
                    continue;
                }
                //compute the displayed height of the rects
                int distanceDrawnHeight = (endDistance - startDistance) * laneClip.height() / (FARTHEST_DISTANCE - CLOSEST_DISTANCE);

                //compute the rect for the zone's color (ZERO distance start from bottom)
                colorRect.left = laneClip.left + (int) (LANE_COLOR_BLOCK_MARGIN_DP * density);
                // The block is inset LANE_COLOR_BLOCK_MARGIN_DP from each lane edge, leaving road
                // color between neighboring blocks.
                colorRect.right = laneClip.right - (int) (LANE_COLOR_BLOCK_MARGIN_DP * density);

                //draw text at top (endDistance) if the distance is not at the maximum and bottom (startDistance) if not at the minimum
                boolean shouldDrawStartText = true;
                boolean shouldDrawEndText = true;
                
                // Only one branch runs: a block clipped at the near limit is anchored to the
                // bottom and loses its start label; otherwise one clipped at the far limit is
                // anchored to the top and loses its end label. A block clipped at both limits
                // therefore keeps its end label, "+1000 m".
                if (startDistance == CLOSEST_DISTANCE) {
                    colorRect.bottom = laneClip.bottom;
                    colorRect.top = laneClip.bottom - distanceDrawnHeight;
                    shouldDrawStartText = false;
                } else if (endDistance == FARTHEST_DISTANCE) {
                    colorRect.top = laneClip.top;
                    colorRect.bottom = colorRect.top + distanceDrawnHeight;
                    shouldDrawEndText = false;
                } else {
                    // An unclipped block starts below the top by the share of the range beyond
                    // endDistance: with a 1100 px lane and 0..500, the top is 500 px down and the
                    // 500 px block ends at 1000, where distance 0 lies.
                    colorRect.top = laneClip.top + (FARTHEST_DISTANCE - endDistance) * laneClip.height() / (FARTHEST_DISTANCE - CLOSEST_DISTANCE);
                    colorRect.bottom = colorRect.top + distanceDrawnHeight;
                }

                // One paint serves every lane, so its color is set per block.
                roadColorPaint.setColor(info.color);
                canvas.drawRect(colorRect, roadColorPaint);

                Paint.FontMetrics textMetrics = distanceTextPaint.getFontMetrics();
                if (shouldDrawEndText) {
                    // Labels show a sign and the absolute value followed by " m": 250 becomes
                    // "+250 m", 0 becomes "+0 m", -50 becomes "-50 m".
                    String endText = ((endDistance < 0) ? "-" : "+") + String.valueOf(Math.abs(endDistance)) + " m";
                    distanceTextPaint.getTextBounds(endText, 0, endText.length(), textBounds);
                    // Subtracting half of ascent plus descent (ascent is negative) puts the text's
                    // vertical middle on the block's top edge; adding half the text height and the
                    // padding then moves the label inside the block, below that edge.
                    int verticalPosition = colorRect.top
                            - (int) ((textMetrics.ascent + textMetrics.descent) / 2) +
                            textBounds.height() / 2 + (int) (DISTANCE_TEXT_PADDING_DP * density);

                    canvas.drawText(endText, colorRect.exactCenterX(),
                    		verticalPosition, distanceTextPaint);
                }
                if (shouldDrawStartText) {
                    String startText = ((startDistance < 0) ? "-" : "+") + String.valueOf(Math.abs(startDistance)) + " m";
                    distanceTextPaint.getTextBounds(startText, 0, startText.length(), textBounds);
                    // Mirrors the end label: the start label is raised by half its height and the
                    // padding so it sits inside the block just above its bottom edge.
                    int verticalPosition = colorRect.bottom
                            - (int) ((textMetrics.ascent + textMetrics.descent) / 2) -
                            textBounds.height() / 2 - (int) (DISTANCE_TEXT_PADDING_DP * density);

                    canvas.drawText(startText, colorRect.exactCenterX(),
                    		verticalPosition, distanceTextPaint);
                }
            }

        } else {
            // just draw the separator if there is no data
            canvas.drawLine(drawingBounds.exactCenterX(), drawingBounds.top,
                    drawingBounds.exactCenterX(), drawingBounds.bottom, dashedLaneSeparatorPaint);
        }

        // The left triangle has its tip on the road edge at the marker height and its base on the
        // box's left edge, sideIndicatorHalfWidth tall in total.
        leftSidePositionIndicatorPath.reset();
        leftSidePositionIndicatorPath.moveTo(roadRect.left, horizontalPositionIndicatorY); //center point
        leftSidePositionIndicatorPath.lineTo(drawingBounds.left, horizontalPositionIndicatorY - sideIndicatorHalfWidth / 2); //first point (top-left)
        leftSidePositionIndicatorPath.lineTo(drawingBounds.left, horizontalPositionIndicatorY + sideIndicatorHalfWidth / 2); //last point (bottom-left)
        leftSidePositionIndicatorPath.close();
        // Filled before stroking so the black outline stays on top of the white fill.
        canvas.drawPath(leftSidePositionIndicatorPath, sidePositionIndicatorsFillPaint);
        canvas.drawPath(leftSidePositionIndicatorPath, sidePositionIndicatorsStrokePaint);

        rightSidePositionIndicatorPath.reset();
        rightSidePositionIndicatorPath.moveTo(roadRect.right, horizontalPositionIndicatorY); //center point
        rightSidePositionIndicatorPath.lineTo(drawingBounds.right, horizontalPositionIndicatorY - sideIndicatorHalfWidth / 2); //first point (top-right)
        rightSidePositionIndicatorPath.lineTo(drawingBounds.right, horizontalPositionIndicatorY + sideIndicatorHalfWidth / 2); //last point (bottom-right)
        rightSidePositionIndicatorPath.close();
        canvas.drawPath(rightSidePositionIndicatorPath, sidePositionIndicatorsFillPaint);
        canvas.drawPath(rightSidePositionIndicatorPath, sidePositionIndicatorsStrokePaint);

        // The dashed lines run across the road a quarter of sideIndicatorHalfWidth above and below
        // the marker height, so they are half as far apart as the triangle base is tall.
        canvas.drawLine(roadRect.left, horizontalPositionIndicatorY - sideIndicatorHalfWidth / 4,
        		roadRect.right, horizontalPositionIndicatorY - sideIndicatorHalfWidth / 4, positionIndicatorPaint); 				//top horizontal line
        canvas.drawLine(roadRect.left, horizontalPositionIndicatorY + sideIndicatorHalfWidth / 4,
        		roadRect.right, horizontalPositionIndicatorY + sideIndicatorHalfWidth / 4, positionIndicatorPaint);			 //bottom horizontal line
    }
}
