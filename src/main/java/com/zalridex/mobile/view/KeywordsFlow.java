/*
 * Shows up to ten keywords as randomly placed, coloured TextViews that fly in and out of a
 * FrameLayout. Callers fill the list with addKeyword and then call animateOut, which animates the
 * current children away, marks a layout as pending and calls populate to build and place a new
 * set. populate stores each view's geometry in an int[] tag (left, top, text width, distance from
 * the vertical centre), and placeViews adjusts that tag before adding the view. The animation
 * objects are static, so each constructor replaces the ones shared by all instances.
 */
package com.zalridex.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.Random;
import java.util.Vector;

/**
 * 标签飞入飞出，可点击
 */
public class KeywordsFlow extends FrameLayout implements
		ViewTreeObserver.OnGlobalLayoutListener {

	// 最多display的个数
	private static final int MAX = 10;

	/**
	 * Direction codes used by createAnimation and animateOut: 1 flies in from outside, 2 flies
	 * outward, 4 shrinks into the centre and 3 grows out of it.
	 */
	private static final int ANIMATION_IN = 1;

	private int layoutWidth, layoutHeight;
	/**
	 * Only animateOut sets this; populate does nothing until it is true and then clears it, so no
	 * views appear before the first animateOut.
	 */
	private boolean layoutPending;
	private int outDirection, inDirection;
	private static Interpolator interpolator;
	private static AlphaAnimation fadeIn, fadeOut;
	private static ScaleAnimation scaleUp, scaleDown, growIn, shrinkOut;
	/**
	 * populate stamps lastAnimTime, and animateOut refuses any call made within animDuration
	 * milliseconds of it.
	 */
	private long lastAnimTime, animDuration;
	private Vector<String> keywords;
	private Random random;

	private OnClickListener clickListener;

	public KeywordsFlow(Context context) {
		super(context);
		initAnimations();
	}

	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimations();
	}

	public KeywordsFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAnimations();
	}

	/**
	 * 创建动画集合
	 */
	private AnimationSet createAnimation(int[] tags, int px, int py, int direction) {
		AnimationSet set = new AnimationSet(true);
		set.setInterpolator(KeywordsFlow.interpolator);

		if (direction == ANIMATION_IN) {
			set.addAnimation(fadeIn);
			set.addAnimation(scaleDown);
			// Shift binds looser than + and -, so the start offset is twice the distance from the
			// pane centre to the text centre: left 100, width 60 and px 160 give (100 + 30 - 160)
			// * 2 = -60.
			set.addAnimation(new TranslateAnimation(tags[0] + (tags[2] >> 1)
					- px << 1, 0, tags[1] - py << 1, 0));
		} else if (direction == ANIMATION_IN << 1) {
			set.addAnimation(fadeOut);
			set.addAnimation(scaleUp);
			set.addAnimation(new TranslateAnimation(0, tags[0] + (tags[2] >> 1)
					- px << 1, 0, tags[1] - py << 1));
		} else if (direction == ANIMATION_IN << 2) {
			set.addAnimation(fadeOut);
			set.addAnimation(shrinkOut);
			set.addAnimation(new TranslateAnimation(0, -tags[0] + px, 0,
					-tags[1] + py));
		} else if (direction == 3) {
			set.addAnimation(fadeIn);
			set.addAnimation(growIn);
			set.addAnimation(new TranslateAnimation(-tags[0] + px, 0, -tags[1]
					+ py, 0));
		}

		set.setDuration(animDuration);
		return set;
	}

	/**
	 * 按顺序排列List
	 */
	private static void sortByDistance(LinkedList<TextView> views, int length) {
		int i, j, tmpi;
		TextView tmpView;

		for (i = 0; i < length; i++) {
			for (j = i + 1; j < length; j++) {
				tmpi = ((int[]) views.get(j).getTag())[3];
				if (tmpi < ((int[]) views.get(i).getTag())[3]) {
					tmpView = views.get(i);
					views.set(i, views.get(j));
					views.set(j, tmpView);
				}
			}
		}
	}

	/**
	 * 布局views
	 */
	private void placeViews(LinkedList<TextView> views, int midx, int midy, int minHeightDiff) {
		int l = views.size(), i, j, prevTop, prevBot, curTop, curBot, diff, deltaY;
		int[] cArr, pArr;
		TextView tmpView;

		// Because views nearer the centre are placed first, each later view only needs to be
		// checked against views already placed.
		sortByDistance(views, l);

		for (i = 0; i < l; i++) {
			tmpView = views.get(i);
			cArr = (int[]) tmpView.getTag();
			deltaY = cArr[1] - midy;
			diff = Math.abs(deltaY);

			for (j = i - 1; j >= 0; j--) {
				pArr = (int[]) views.get(j).getTag();
				prevTop = pArr[0];
				prevBot = prevTop + pArr[2];

				// Skips earlier views on the other side of the centre line; a view with deltaY 0
				// skips them all and keeps diff 0.
				if ((pArr[1] - midy) * deltaY <= 0) {
					continue;
				}

				curTop = cArr[0];
				curBot = cArr[0] + cArr[2];

				if ((curTop >= prevTop && curTop <= prevBot)
						|| (curBot >= prevTop && curBot <= prevBot)
						|| (prevTop >= curTop && prevTop <= curBot)
						|| (prevBot >= curTop && prevBot <= curBot)) {
					diff = Math.abs(cArr[1] - pArr[1]);
					// Only the first horizontally overlapping view met while scanning back from
					// i-1 counts; if it is within minHeightDiff vertically, diff becomes 0 and the
					// view stays put.
					if (diff <= minHeightDiff) {
						if (Math.abs(deltaY) > 0) {
							diff = 0;
						} else {
							diff = Math.abs(deltaY);
						}
					}
					break;
				}
			}

			// 这里是不是觉得有点头皮发麻？感觉这点儿代码可以写的更优雅一点
			if (diff > minHeightDiff) {
				// Pulls the view toward the centre by a random amount between half and all of the
				// excess over minHeightDiff, signed by deltaY: midy 400, top 650, minHeightDiff
				// 200 and no overlap give diff 250, excess 50 and a new top between 601 and 625.
				diff -= minHeightDiff;
				diff = Math.max(random.nextInt(diff), diff>>1) * deltaY / Math.abs(deltaY);
				cArr[1] -= diff;
				
				// The tag is updated in place, and the placed prefix is re-sorted so later checks
				// still see the views in centre order.
				cArr[3] = Math.abs(cArr[1] - midy);
				sortByDistance(views, i+1);
			}

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.TOP | Gravity.LEFT;
			params.leftMargin = cArr[0];
			params.topMargin = cArr[1];
			this.addView(tmpView, params);
			tmpView.startAnimation(createAnimation(cArr, midx, midy, this.inDirection));
		}
	}

	/**
	 * 初始化动画
	 */
	private void initAnimations() {
		lastAnimTime = 0l;
		animDuration = 800l;

		random = new Random();
		keywords = new Vector<String>(MAX);

		getViewTreeObserver().addOnGlobalLayoutListener(this);
		interpolator = AnimationUtils.loadInterpolator(getContext(),
				android.R.anim.decelerate_interpolator);
		fadeIn = new AlphaAnimation(0, 1);
		fadeOut = new AlphaAnimation(1, 0);
		scaleDown = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f);
		scaleUp = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f);
		growIn = new ScaleAnimation(0f, 1f, 0f, 1f);
		shrinkOut = new ScaleAnimation(1f, 0f, 1f, 0f);
	}

	// fill it
	private boolean populate() {
		
		// if not ready, then return false, like running out.
		if (layoutWidth <= 0 || layoutHeight <= 0 || 
				this.keywords == null || this.keywords.size() <= 0 || this.layoutPending == false) {
			return false;
		}
		
		this.layoutPending = false;
		lastAnimTime = System.currentTimeMillis();
		
		int midx = this.layoutWidth>>1;
		int midy = this.layoutHeight>>1;

		int l = this.keywords.size();
		int tmpWidth = this.layoutWidth/l;
		int tmpHeight = this.layoutHeight/l;

		int ik, jk;
		LinkedList<Integer> horIndex = new LinkedList<Integer>();
		LinkedList<Integer> verIndex = new LinkedList<Integer>();
		// Width and height are cut into one slot per keyword: width 480 with four keywords gives x
		// slots 0, 120, 240, 360, and height 800 gives y slots 50, 250, 450, 650, each a quarter
		// slot down.
		for (ik = 0; ik < l; ik++) {
			horIndex.add(ik*tmpWidth);
			verIndex.add(ik*tmpHeight + (tmpHeight>>2));
		}

		LinkedList<TextView> horLinks = new LinkedList<TextView>();
		LinkedList<TextView> verLinks = new LinkedList<TextView>();

		String keyword;
		TextView tmpView;
		int colorIndex;
		int tmpArr[];
		int[] colors = { 0xff3399cc, 0xff33ccff, 0xff99ccff, 0xffcccccc, 0xffcc99cc, 
				0xff99cccc, 0x9fff9933, 0xffffcc00, 0x3299ccff, 0x59ffcc00 };

		for (ik = 0; ik < l; ik++) {
			keyword = this.keywords.get(ik);
			colorIndex = random.nextInt(colors.length);
			
			tmpArr = new int[4];
			// A slot is removed once taken, so no two keywords share an x slot or a y slot.
			tmpArr[0] = horIndex.remove(random.nextInt(horIndex.size()));
			tmpArr[1] = verIndex.remove(random.nextInt(verIndex.size()));

			int tmpSize = random.nextInt(11) + 15;
			tmpView = new TextView(getContext());
			tmpView.setOnClickListener(this.clickListener);
			tmpView.setText(keyword);
			tmpView.setTextColor(colors[colorIndex]);
			tmpView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tmpSize);
			tmpView.setShadowLayer(2, 2, 2, 0xff696969);
			tmpView.setGravity(Gravity.CENTER);
			// Measured after setTextSize, so the width reflects the random 15 to 25 sp size.
			tmpArr[2] = (int) Math.ceil(tmpView.getPaint().measureText(keyword));

			// Text that would run past the width less half a slot is moved left: slot 360, text
			// width 100 and pane width 480 give jk 260 and an x from 260 to 319. Text in the first
			// slot is nudged right by at least a third of a slot.
			if (tmpArr[0] + tmpArr[2] > this.layoutWidth - (tmpWidth>>1)) {
				jk = this.layoutWidth - tmpArr[2] - tmpWidth;
				tmpArr[0] = jk + random.nextInt(tmpWidth>>1);
			} else if (tmpArr[0] == 0) {
				jk = Math.max(random.nextInt(tmpWidth), tmpWidth/3);
				tmpArr[0] = jk;
			}

			tmpArr[3] =  Math.abs(tmpArr[1] - midy);
			tmpView.setTag(tmpArr);
			
			// Views below the centre go to verLinks and the rest to horLinks; each half is spread
			// separately, with one slot height as the minimum gap.
			if (tmpArr[1] > midy) {
				verLinks.add(tmpView);
			} else {
				horLinks.add(tmpView);
			}
		}

		this.placeViews(horLinks, midx, midy, tmpHeight);
		this.placeViews(verLinks, midx, midy, tmpHeight);
		
		return true;
	}

	public final void resetDuration() {
		this.animDuration = 800;
	}

	/**
	 * 设置监听
	 */
	public final void setOnKeywordClickListener(OnClickListener listener) {
		this.clickListener = listener;
	}

	/**
	 * 挨个渐隐消失
	 */
	public final boolean animateOut(int direction) {
		if (System.currentTimeMillis() - lastAnimTime > animDuration) {
			this.layoutPending = true;
			TextView tmpView;
			AnimationSet set;
			int childCount, tmpArr[];

			// Direction 1 shrinks old views into the centre and brings new ones in from outside; 2
			// sends old views outward and grows new ones from the centre; any other value keeps
			// the previous pair.
			if (direction == ANIMATION_IN) {
				this.inDirection = ANIMATION_IN;
				this.outDirection = ANIMATION_IN << 2;
			} else if (direction == ANIMATION_IN << 1) {
				this.inDirection = 3;
				this.outDirection = ANIMATION_IN << 1;
			}
			// Runs backwards so that removing a child does not shift the indices still to visit.
			for (childCount = this.getChildCount() - 1; childCount >= 0; childCount--) {
				tmpView = (TextView) this.getChildAt(childCount);
				if (tmpView.getVisibility() == View.GONE) {
					this.removeView(tmpView);
					continue;
				}

				FrameLayout.LayoutParams params = (LayoutParams) tmpView.getLayoutParams();
				// createAnimation reads only the first three entries, so the distance entry is
				// left out.
				tmpArr = new int[] { params.leftMargin, params.topMargin, tmpView.getWidth() };
				set = createAnimation(tmpArr, this.layoutWidth >> 1, this.layoutHeight >> 1, this.outDirection);
				tmpView.startAnimation(set);
				set.setAnimationListener(new HideOnAnimationEndListener(this, tmpView));
			}

			return this.populate();
		}

		return false;
	}

	/**
	 * 添加标签
	 */
	public final boolean addKeyword(String keyword) {
		if (this.keywords.size() < MAX) {
			return this.keywords.add(keyword);
		}

		return false;
	}

	/**
	 * 清空列表
	 */
	public final void clearKeywords() {
		this.keywords.clear();
	}

	@Override
	public void onGlobalLayout() {
		int width = this.getWidth();
		int height = this.getHeight();

		// Only a size change triggers populate, which still does nothing unless a layout is
		// pending.
		if (this.layoutWidth != width || this.layoutHeight != height) {
			this.layoutWidth = width;
			this.layoutHeight = height;
			this.populate();
		}
	}
}
