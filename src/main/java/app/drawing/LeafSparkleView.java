/*
 * Draws a black animated backdrop in one accent color: layers of short slanted streaks, two long
 * crossing curves, and 300 scattered dots. The constructor derives every length from the width and
 * picks the accent color, either a given value or an entry from a preset list. onDraw reuses one
 * Path and two Paints for every layer, drawing each layer first with the blurred glowPaint and
 * then with the thinner strokePaint on top. Paint style, width and color carry over from one step
 * to the next, so each layer resets the settings it relies on.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.alvaria.latestlauncher.customkeyboard.PaintFactory;

import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class LeafSparkleView extends BaseColorView {

	/**
	 * Base length of every offset below, one 35th of the width.
	 */
	public final float unit;
	/**
	 * Holds one hex color string; only the first entry is read when drawing.
	 */
	public final String[] colors;
	public final Paint strokePaint;
	public final Paint glowPaint;
	public final Path path;
	public final float centerX;
	public final float centerY;
	public final float width;
	public final float height;
	public final float radius;
	public final float sevenUnits;
	public final float fiveUnits;
	public final float fourUnits;
	public final float threeUnits;
	public final float twoUnits;
	public final float halfUnit;
	public final float thirdUnit;
	public final float quarterUnit;
	public final float diameter;
	public final float halfRadius; // radius / 2
	public final float thirdRadius; // radius / 3
	public final float quarterRadius; // radius / 4
	public final float sixthRadius; // radius / 6
	public final float eighthRadius; // radius / 8
	public final float threeQuarterRadius; // radius * 3 / 4
	public final float fiveQuarterRadius; // radius * 5 / 4
	/**
	 * Supplies new dot positions on each draw, which is what makes the view change between frames.
	 */
	public final Random random;



    public final BlurMaskFilter blurFilter;
	public final CornerPathEffect cornerEffect;

	public LeafSparkleView(Context context, float width, float height, int backgroundColor, String colorValue) {
		super(context);
		this.width = width;
		this.height = height;
		// With a width of 350, unit is 10, sevenUnits is 70, radius is about 116.7 and centerX is
		// 175.
		unit = width / 35;
		
		centerX = width / 2;
		centerY = height / 2;
		radius = width / 3;
		
		sevenUnits = 7 * unit;
		fiveUnits = 5 * unit;
		fourUnits = 4 * unit;
		threeUnits = 3 * unit;
		twoUnits = 2 * unit;
		
		halfUnit = unit / 2;
		thirdUnit = unit / 3;
		quarterUnit = unit / 4;
		
		diameter = 2 * radius;
		halfRadius = radius / 2; 
		thirdRadius = radius / 3; 
		quarterRadius = radius / 4; 
		sixthRadius = radius / 6; 
		eighthRadius = radius / 8; 
		threeQuarterRadius = 3 * radius / 4; 
		fiveQuarterRadius = 5 * radius / 4; 
		// A backgroundColor of -1 together with a non-null colorValue makes that value the only
		// color. Otherwise backgroundColor is an index into the presets, and any index outside the
		// list falls back to the first preset.
		if(backgroundColor == -1 && colorValue != null){
			colors = new String[]{
					colorValue
			};
		} else {
			List<String[]> possibleColorList = getPossibleColorList();
			if(possibleColorList == null || backgroundColor < 0 || backgroundColor >= possibleColorList.size()){ 
				colors = possibleColorList.get(0);
			} else {
				colors = possibleColorList.get(backgroundColor);
			}
		}
		
		path = new Path();
		glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		glowPaint.setColor(Color.BLACK);
		strokePaint = PaintFactory.createPaint(glowPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStrokeWidth(2.2f);
		
		// This color is replaced in onDraw before anything is drawn with strokePaint.
		ColorPaintUtils.applyHexColor(new StringBuilder().append("#4D"), colors[0], strokePaint);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setDither(true);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);	
		// Setting the corner radius and the blur radius to one unit keeps the glow's softness in
		// proportion to the view size.
		cornerEffect = new CornerPathEffect(unit);
		blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
		random = new Random();
	}
	
	@Override
    public boolean isAnimated(){
        return true;
    }
	
	@Override
	public List<String[]> getPossibleColorList(){
		List<String[]> list = new LinkedList<String[]>();
		list.add(new String[]{"FF0000"});
		list.add(new String[]{"FFCD02"});
		list.add(new String[]{"0BD318"});
		list.add(new String[]{"87CEFA"});
		list.add(new String[]{"01FDD7"});
		list.add(new String[]{"FF2D55"});
		list.add(new String[]{"C86EDF"});
		list.add(new String[]{"808000"});
		list.add(new String[]{"F0A30A"});
		list.add(new String[]{"A04000"});
		list.add(new String[]{"CCCCCC"});
		list.add(new String[]{"76608A"});
		list.add(new String[]{"87794E"});
		list.add(new String[]{"D80073"});
		list.add(new String[]{"6D8764"});
		list.add(new String[]{"825A2C"});
		list.add(new String[]{"4d79ff"});
		list.add(new String[]{"ff6600"});
		list.add(new String[]{"6A00FF"});
		list.add(new String[]{"1BA1E2"});
		return list;
	}	

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		// The previous draw leaves strokePaint in FILL style for the dots, so the stroke style
		// must be restored before any lines are drawn.
		strokePaint.setPathEffect(null);
		strokePaint.setStyle(Paint.Style.STROKE);
		glowPaint.setMaskFilter(blurFilter);
		glowPaint.setPathEffect(cornerEffect);
		glowPaint.setStyle(Paint.Style.STROKE);
		ColorPaintUtils.applyHexColor(new StringBuilder("#33"), colors[0], strokePaint);
		strokePaint.setStrokeWidth(unit / 6);		
		glowPaint.setColor(Color.parseColor("#80ffffff"));
		glowPaint.setStrokeWidth(unit / 5);
		// First layer has five short, slightly rising streaks across the upper third. A moveTo
		// before each lineTo keeps them as separate segments in one path. With unit 10 and width
		// 350, the first runs from x 58.3 to x 221.7, rising from height/18 to height/30.
		path.reset();
		path.moveTo(centerX - radius, height / 18);
		path.lineTo(centerX + radius - sevenUnits, height / 30);
		path.moveTo(centerX - radius - twoUnits, height / 8);
		path.lineTo(centerX + radius - fourUnits - unit, height / 10);
		path.moveTo(centerX - fiveQuarterRadius + unit, height / 5);
		path.lineTo(centerX + fiveQuarterRadius - sevenUnits - quarterUnit, height / 6);
		PathHelper2.moveToRatio(height, 27, 100, path, centerX - radius + halfUnit);
		PathHelper.lineToScaled(height, 23, 100, path, centerX + radius - fiveUnits - unit / 5);
		PathHelper2.moveToRatio(height, 33, 100, path, centerX - halfRadius - unit);
		PathHelper.lineToScaled(height, 30, 100, path, centerX + radius - sevenUnits - thirdUnit);
		// Drawing glow before stroke keeps the thin colored line on top of its blurred halo.
		canvas.drawPath(path, glowPaint);
		canvas.drawPath(path, strokePaint);

		// Second layer has five streaks through the middle and lower part of the view, each ending
		// higher than it starts.
		path.reset();
		PathHelper2.moveToRatio(height, 52, 100, path, centerX - halfRadius - unit);
		PathHelper.lineToScaled(height, 46, 100, path, centerX + radius - fiveUnits);
		PathHelper2.moveToRatio(height, 65, 100, path, centerX - radius);
		PathHelper.lineToScaled(height, 50, 100, path, centerX + radius - threeUnits);
		PathHelper2.moveToRatio(height, 3, 4, path, centerX - radius + twoUnits);
		path.lineTo(centerX + radius - threeUnits / 2, centerY + fourUnits);
		PathHelper2.moveToRatio(height, 82, 100, path, centerX - radius + fiveUnits);
		PathHelper.lineToScaled(height, 62, 100, path, centerX + radius - fiveUnits / 4);
		PathHelper2.moveToRatio(height, 87, 100, path, centerX - quarterRadius);
		PathHelper.lineToScaled(height, 69, 100, path, centerX + halfRadius + threeUnits);
		canvas.drawPath(path, glowPaint);
		canvas.drawPath(path, strokePaint);

		// Third layer has two short streaks at the bottom, the second starting exactly at y equal
		// to height.
		path.reset();
		PathHelper2.moveToRatio(height, 95, 100, path, centerX - thirdRadius - halfUnit);
		PathHelper.lineToScaled(height, 92, 100, path, centerX + eighthRadius + quarterUnit);
		path.moveTo(centerX - quarterRadius - unit, height);
		PathHelper.lineToScaled(height, 94, 100, path, centerX + sixthRadius + fiveUnits / 4);
		canvas.drawPath(path, glowPaint);
		canvas.drawPath(path, strokePaint);
		// For the curve layer the stroke widths grow from a sixth and a fifth of a unit to a
		// quarter and a third, and glowPaint now takes the accent color.
		strokePaint.setStrokeWidth(quarterUnit);
		
		ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], strokePaint);
		ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colors[0], glowPaint);
		glowPaint.setStrokeWidth(thirdUnit);
		// Builds two long quadratic curves from the top edge. The first swings out to centerX +
		// diameter and ends at 110% of the height, past the bottom edge. The second ends at the
		// bottom edge at centerX + radius.
		path.reset();
		path.moveTo(centerX - threeQuarterRadius, 0f);
		path.quadTo(centerX - fiveQuarterRadius - sevenUnits, height / 5, centerX - radius / 3, height / 3 + twoUnits);
		path.quadTo(centerX + diameter, centerY + twoUnits, centerX, height * 85 / 100);
		path.quadTo(centerX - radius * 3 / 4, height * 95 / 100, centerX, height * 110 / 100);

		path.moveTo(centerX + quarterRadius, 0f);
		path.quadTo(centerX + fiveQuarterRadius + unit, height / 6, centerX - halfRadius, centerY);
		path.quadTo(centerX - diameter, height * 3 / 4, centerX + radius, height);
		
		canvas.drawPath(path, glowPaint);
		canvas.drawPath(path, strokePaint);
		// Switches strokePaint to FILL so the dots are drawn as solid discs.
		strokePaint.setPathEffect(null);
		strokePaint.setStyle(Paint.Style.FILL);
		ColorPaintUtils.applyHexColor(new StringBuilder("#33"), colors[0], strokePaint);
		// Draws 300 dots of a quarter unit radius at random whole-pixel positions in [0, width)
		// and [0, height). Random.nextInt needs a positive bound, so the truncated width and
		// height must each be at least 1.
		for(int i = 0; i < 300; i++){
			float rand = (float) (random.nextInt((int)(width - 0)) + 0);
			float rand2 = (float) (random.nextInt((int)(height - 0)) + 0);
			canvas.drawCircle((int) rand, (int) rand2, quarterUnit, strokePaint);
		}
	}
}
