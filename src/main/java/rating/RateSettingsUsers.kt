package rating

import app.ratingprompt.RatingPromptNavigator

/*
 * The app-rate handler's collaborators. Each reaches the rating prompt's stored counters through
 * `settings`; all of them share one RatingPromptNavigator.
 */

/** Opens the store for a rating. */
class StoreNavigator(val settings: RatingPromptNavigator)

/** Opens the feedback form. */
class FeedbackNavigator(val settings: RatingPromptNavigator)

/** Postpones the prompt after a dismiss. */
class RateStore(val settings: RatingPromptNavigator)

/** Tells whether enough documents were sent since the prompt was postponed. */
class PostponeStore(val settings: RatingPromptNavigator)
