/*
 * Measure and layout both walk the visible children in order with the same wrap rule. A child
 * starts a new line when it would pass the right edge, unless it is the first on its line. Gone
 * children take no space. The measured height is the sum of each line's tallest child.
 */
package com.normetec.prismandroid.vue.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Place ses enfants de gauche à droite et passe à la ligne quand la largeur est pleine.
 */
public class FlowLayout extends ViewGroup {

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int largeurMax = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		// With no width limit, every child stays on one line.
		boolean sansLimite = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
		int x = 0, y = 0, hauteurLigne = 0, largeur = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View enfant = getChildAt(i);
			if (enfant.getVisibility() == GONE) {
				continue;
			}
			enfant.measure(MeasureSpec.makeMeasureSpec(largeurMax, sansLimite ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			// Example: with a width of 300 and children 120, 120 and 100 wide, the third would end
			// at 340, so it starts a second line and the height becomes both line heights.
			if (!sansLimite && x > 0 && x + enfant.getMeasuredWidth() > largeurMax) {
				x = 0;
				y += hauteurLigne;
				hauteurLigne = 0;
			}
			x += enfant.getMeasuredWidth();
			largeur = Math.max(largeur, x);
			hauteurLigne = Math.max(hauteurLigne, enfant.getMeasuredHeight());
		}
		int hauteur = y + hauteurLigne + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(largeur + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(hauteur, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// This edge includes the left padding, while x also starts at it, so the wrap test matches
		// the padding-free one in onMeasure.
		int largeurMax = r - l - getPaddingRight();
		int x = getPaddingLeft(), y = getPaddingTop(), hauteurLigne = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View enfant = getChildAt(i);
			if (enfant.getVisibility() == GONE) {
				continue;
			}
			int w = enfant.getMeasuredWidth();
			int h = enfant.getMeasuredHeight();
			if (x > getPaddingLeft() && x + w > largeurMax) {
				x = getPaddingLeft();
				y += hauteurLigne;
				hauteurLigne = 0;
			}
			enfant.layout(x, y, x + w, y + h);
			x += w;
			hauteurLigne = Math.max(hauteurLigne, h);
		}
	}
}
