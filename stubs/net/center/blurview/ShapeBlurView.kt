// Stand-in for the ShapeBlurView widget (net.center.blurview): a plain View that blurs nothing and
// only keeps its place, size and background in the layout.
package net.center.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ShapeBlurView(context: Context, attrs: AttributeSet?) : View(context, attrs)
