/*
 * Paints a black background scattered with faint dots and 100 glowing diamonds in one palette
 * color, placed at fresh random positions on every draw. The constructor fixes the color, sizes
 * and reusable Paint, Path and blur filter; onDraw then reuses that single Paint and Path,
 * changing their color, style and mask filter step by step for each shape. The highlight flag only
 * switches which color prefix string is passed to ColorPaintUtils.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.icons.LauncherUtils;
import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class GlowDiamondView extends BaseColorView
{
	public final String[] colors;
	
	public final float width;
	public final float height;
	public final Paint paint;
	public final Path path;
	public final float glowRadius;

	public float size;
	public float dotRadius;
	public float x;
	
	public final BlurMaskFilter blurFilter;
	public final Random random;
	public boolean highlight;
	
	
	/**
	 * Each entry is a one-color palette; the constructor picks one by index, and entry 0 is the
	 * fallback.
	 */
	@Override
	public List<String[]> getPossibleColorList()
	{
		List<String[]> list = new LinkedList<String[]>();
		list.add(new String[]{"FFCD02"});
		list.add(new String[]{"FF0000"});
		list.add(new String[]{"0BD318"});//Green
		list.add(new String[]{"87CEFA"});//light blue
		list.add(new String[]{"01FDD7"});//Bright Blue
		list.add(new String[]{"b3ffb3"});//Light green
		list.add(new String[]{"C86EDF"});//purple
		list.add(new String[]{"808000"});//olive
		list.add(new String[]{"F0A30A"});
		list.add(new String[]{"A04000"});//brown
		list.add(new String[]{"CCCCCC"});//light grey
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

	public GlowDiamondView(Context context,int width, int height, int color_index, String color, boolean highlight)
	{
		super(context);
		this.highlight = highlight;
		//select color to draw
		if(color_index == -1 && color != null)
		{
			colors = new String[]{color};
		}
		else
		{
			List<String[]> list = getPossibleColorList();
			if(list != null && color_index >= 0 && color_index < list.size())
			{
				colors = list.get(color_index);
			}
			else
			{
				colors = list.get(0); //default
			}
		}

		this.width = width;
		this.height = height;
		// All sizes scale with the view width: a width of 400 gives a glow of 10, a blur radius of
		// 30 and an edge stroke of about 1.67.
		this.glowRadius = this.width / 40;

		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();

		blurFilter  = new BlurMaskFilter(this.glowRadius*3, BlurMaskFilter.Blur.SOLID);

		random = new Random();
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		//paint background color
		canvas.drawColor(Color.BLACK);

		//draw random small dots
		if(highlight)
		{
			// Highlight only picks a different prefix string for the color.
			ColorPaintUtils.applyHexColor(new StringBuilder("#66"), colors[0], paint);
		}
		else
		{
			ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(glowRadius / 6);
		// With a width of 400 the dot radius is 2, and the loop runs while i < 133.33, drawing 134
		// dots.
		dotRadius = this.width / 200;
		for (int i = 0; i < this.width / 3; i++)
		{
			// nextInt needs a positive bound, so width and height must be at least 1 when drawing.
			int x_rand = random.nextInt((int)this.width);
			int y_rand = random.nextInt((int)this.height);
			canvas.drawCircle(x_rand, y_rand, dotRadius, paint);
		}
		//draw diamonds at random positions
		for (int i = 0; i < 100; i++)
		{
			// Height is a float, so a height of 800 gives a size of 16 with no integer truncation.
			size = height*2 / 100;
			x = LauncherUtils.randomInt((int) width);
			float y = LauncherUtils.randomInt((int) height);
			
			//paint glow
			if(highlight)
			{
				ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
			}
			else
			{
				ColorPaintUtils.applyHexColor(new StringBuilder("#26"), colors[0], paint);
			}
			
			paint.setStyle(Paint.Style.FILL);
			paint.setMaskFilter(blurFilter);
			// The shared path must be reset first, or each diamond would be appended to the
			// previous ones. The outline runs from the bottom tip to the left shoulder, across the
			// two top corners, to the right shoulder and back to the tip.
			path.reset();
			path.moveTo(x, y + size);
			path.lineTo(x - size, y - 2 * size / 3);
			path.lineTo(x - 2 * size / 3, y - size);
			path.lineTo(x + 2 * size / 3, y - size);
			path.lineTo(x + size, y - 2 * size / 3);
			path.lineTo(x, y + size);
			canvas.drawPath(path, paint);
			// The blur is cleared so the black outline and facet lines below stay sharp.
			paint.setMaskFilter(null);
			
			paint.setStrokeWidth(glowRadius / 6);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.parseColor("#000000"));
			canvas.drawPath(path, paint);
			if(highlight)
			{
				ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
			}
			else
			{
				ColorPaintUtils.applyHexColor(new StringBuilder("#26"), colors[0], paint);
			}
			paint.setColor(Color.parseColor("#000000"));
			// Three separate segments form the facets: one across the shoulders and one from each
			// top corner down to the bottom tip.
			path.reset();			
			path.moveTo(x - size, y - 2 * size / 3);
			path.lineTo(x + size, y - 2 * size / 3);
			path.moveTo(x - 2 * size / 3, y - size);
			path.lineTo(x, y + size);
			path.moveTo(x + 2 * size / 3, y - size);
			path.lineTo(x, y + size);
			canvas.drawPath(path, paint);
			
			if(highlight)
			{
				ColorPaintUtils.applyHexColor(new StringBuilder("#66"), colors[0], paint);
			}
			else
			{
				ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
			}
		}
	}

	/**
	 * Reports the view as animated; because positions come from new random values in onDraw, each
	 * redraw shows a different layout.
	 */
	@Override
	public boolean isAnimated()
	{
		return true;
	}


}
