/*
 * Draws sixteen bottom-aligned bars that pulse like an equalizer and can fade in and out. The
 * constructor builds three animator sets without starting any of them. One holds sixteen endless
 * per-bar animators whose updates go to BarUpdateListener with the bar index; the other two fade
 * to 0.5 alpha and to 0. onSizeChanged derives bar width and spacing from the view width, and
 * onDraw reads barHeights with those sizes on each frame.
 */
package solsario.domain_soundanimationview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import soundanimation.BarUpdateListener
import soundanimation.FadeListener

class SoundAnimationView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var barWidth: Float = 0f
    var barSpacing: Float = 0f
    val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        alpha = 127 // Slightly transparent
    }
    @JvmField val barAnimations = AnimatorSet()
    @JvmField val fadeOutSet = AnimatorSet()
    @JvmField val fadeInSet = AnimatorSet()

    /**
     * Holds one height per bar, in pixels measured up from the bottom. All start at 0, so nothing
     * shows until they are written.
     */
    val barHeights = FloatArray(16) // Default to 0 height

    init {
        val animationDurations = listOf(1200L, 1600L, 2000L)
        val maxAmplitudes = listOf(100f, 120f, 80f)
        val animators = mutableListOf<Animator>()
        repeat(16) { index ->
            val animator = ValueAnimator.ofFloat(0f, maxAmplitudes.random()).apply {
                duration = animationDurations.random()
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                interpolator = AccelerateInterpolator()
                addUpdateListener(BarUpdateListener(this@SoundAnimationView, index))
            }
            animators.add(animator)
        }
        barAnimations.playTogether(animators)

        // Setup fade-in animation
        ObjectAnimator.ofFloat(this, View.ALPHA, 0.5f).run {
            duration = 500
            fadeInSet.playTogether(this)
            fadeInSet.addListener(FadeListener(this@SoundAnimationView, 0))
        }

        // Setup fade-out animation
        ObjectAnimator.ofFloat(this, View.ALPHA, 0f).run {
            duration = 500
            fadeOutSet.playTogether(this)
            fadeOutSet.addListener(FadeListener(this@SoundAnimationView, 1))
        }

        // 0.5 matches the fade-in target, so the view starts at its faded-in level.
        this.alpha = 0.5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var x = barSpacing
        barHeights.forEachIndexed { _, barHeight ->
            canvas.drawRect(x, height - barHeight, x + barWidth, height.toFloat(), barPaint)
            x += barWidth + barSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = resources.getDimensionPixelSize(R.dimen.sound_animation_view_height)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Width always takes the spec size whatever its mode. Height uses the spec only when
        // EXACTLY, so AT_MOST and UNSPECIFIED both give the dimension resource.
        val heightSize = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            desiredHeight
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bar sizes depend only on width, so height-only changes skip this.
        if (w != oldw) {  // Recalculate only if the width has changed
            val ratio = resources.getFraction(R.fraction.sound_animation_view_bar_width_ratio, 1, 1)
            barWidth = w * ratio
            // Sixteen bars leave seventeen equal gaps, one before the first bar and one after each
            // bar. For w=340 and a ratio of 0.05, barWidth is 17 and barSpacing is (340 − 272) /
            // 17 = 4.
            barSpacing = (w - barWidth * 16) / 17
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
