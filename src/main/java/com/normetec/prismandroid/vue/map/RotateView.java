/*
 * Draws its child rotated around the container's centre by the opposite of the heading given to
 * setHeading. Measuring gives each child a square as wide as the container's diagonal, and layout
 * centres it, so the child overflows equally on every side. setHeading only stores the angle,
 * which takes effect at the next dispatchDraw.
 */
package com.normetec.prismandroid.vue.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Conteneur qui tourne la carte (son enfant) du cap donne, autour de son centre. L'enfant est plus
 * grand que le conteneur (sa diagonale) pour que les coins restent couverts.
 */
public class RotateView extends ViewGroup {

	private float heading = 0;

	public RotateView(Context context) {
		super(context);
	}

	public RotateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Cap en degres ; la carte tourne en sens inverse pour garder le cap vers le haut. */
	public void setHeading(float heading) {
		this.heading = heading;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// save and restore keep the rotation from carrying over to whatever is drawn on the canvas
		// after the children.
		canvas.save();
		canvas.rotate(-heading, getWidth() * 0.5f, getHeight() * 0.5f);
		super.dispatchDraw(canvas);
		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int largeur = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int hauteur = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		// Example: a 480 x 800 container gives a 932 x 932 child, which covers the container at
		// any angle.
		int diagonale = (int) Math.hypot(largeur, hauteur);
		int spec = MeasureSpec.makeMeasureSpec(diagonale, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(spec, spec);
		}
		setMeasuredDimension(largeur, hauteur);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int largeur = getWidth(), hauteur = getHeight();
		for (int i = 0; i < getChildCount(); i++) {
			// The offsets are negative when the child is larger: for 480 x 800 and a 932 child,
			// left is -226 and top is -66.
			int cl = (largeur - getChildAt(i).getMeasuredWidth()) / 2;
			int ct = (hauteur - getChildAt(i).getMeasuredHeight()) / 2;
			getChildAt(i).layout(cl, ct, cl + getChildAt(i).getMeasuredWidth(), ct + getChildAt(i).getMeasuredHeight());
		}
	}
}
