/*
 * Abstracts a provide step that signals only completion or error.
 */
package app.auth4

import io.reactivex.rxjava3.core.Completable
interface ItemProvider {
  fun provide(): Completable
}
