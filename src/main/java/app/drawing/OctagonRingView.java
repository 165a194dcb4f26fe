/*
 * Draws concentric outlined octagons centred in the view over a black background, in one
 * translucent stroke colour. The constructor picks that colour and sets up the paint once, and
 * onDraw reuses one Path for every ring on each draw.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class OctagonRingView extends BaseColorView
{
	public float height;
	public float centerX;
	public float centerY;
	public Paint paint;
	public Path path;

	public String[] colors;
	
	@Override
	public List<String[]> getPossibleColorList()
	{
		List<String[]> list = new LinkedList<String[]>();
		list.add(new String[]{"#2687CEFA"});
		list.add(new String[]{"#26FFCD02"});		
		list.add(new String[]{"#260BD318"});//Green
		list.add(new String[]{"#26FF0000"});//Red
		list.add(new String[]{"#2601FDD7"});//Bright Blue		
		list.add(new String[]{"#26FF2D55"});//Pink		
		list.add(new String[]{"#26C86EDF"});//purple
		list.add(new String[]{"#26808000"});//olive
		list.add(new String[]{"#26F0A30A"});
		list.add(new String[]{"#26A04000"});//brown		
		list.add(new String[]{"#26CCCCCC"});//light grey		
		list.add(new String[]{"#2676608A"});
		list.add(new String[]{"#2687794E"});
		list.add(new String[]{"#26D80073"});
		list.add(new String[]{"#266D8764"});
		list.add(new String[]{"#26825A2C"});
		list.add(new String[]{"#264d79ff"});
		list.add(new String[]{"#26ff6600"});
		list.add(new String[]{"#266A00FF"});
		list.add(new String[]{"#261BA1E2"});
		return list;
	}

	/**
	 * A color_index of -1 with a non-null color prefixes that color with "#4D". Otherwise an
	 * in-range index picks a palette entry, and any other index falls back to entry 0; with 20
	 * entries, index 20 gives entry 0.
	 */
	public OctagonRingView(Context context, int width, int height, int color_index, String color)
	{
		super(context);
		//select color to draw
		if(color_index == -1 && color != null)
		{
			colors = new String[]{ConcatTwo.concat("#4D", color)};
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
		//get height and center
		this.height = height;
		centerX = width/2f;
		centerY = this.height/2;
		//define drawing
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setDither(true);
		// Color.parseColor throws IllegalArgumentException if the chosen string is not a valid
		// colour, so a bad caller-supplied color fails here.
		paint.setColor(Color.parseColor(colors[0]));
		paint.setStrokeWidth(2);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		path = new Path();
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		
		// Radii grow geometrically by 9% per ring (1, 1.09, 1.1881, ...) until they reach 1.2
		// times the height. The start must be above 0, since a zero radius would never grow.
		for (float rad = 1; rad < height*1.2; rad = rad+rad*0.09f)
		{
			double fx = centerX;
			double fy = centerY;
			double segId = 8;

			double twoPI = Math.PI * 2;
			// delta is 45 degrees, so vertices at 0, 45, ... 315 degrees form a regular octagon,
			// and close() adds the last edge.
			double delta = twoPI / segId;

			double theta = 0;
			// The shared path must be reset for each ring, or every drawPath would redraw all
			// earlier rings too.
			path.reset();
			path.moveTo((float)(fx + (Math.cos(theta) * rad)), (float)(fy + (Math.sin(theta) * rad)));
			for(int i=1; i<8; i++)
			{
				double m = delta * i;
				path.lineTo((float)(fx + (Math.cos(m) * rad)), (float)(fy + (Math.sin(m) * rad)));
			}
			path.close();
			this.path = path;
			
			canvas.drawPath(path, paint);
		}
	}

	@Override
	public boolean isAnimated()
	{
		return true;
	}

}
