// Stand-in for NiceRatingBar (com.kaelli.niceratingbar): whether the rating bar takes touches.
package com.kaelli.niceratingbar

enum class RatingStatus { Enable, Disable }
