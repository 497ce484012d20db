package app.onboarding

/** One onboarding page: its text and its picture (a drawable id). */
data class OnboardingModel(val description: String, val image: Int)
