// Stand-in for the PDF viewer's fit policies.
package com.github.barteksc.pdfviewer.util

/**
 * Only WIDTH exists here, while the library also has HEIGHT and BOTH.
 */
enum class FitPolicy { WIDTH }
