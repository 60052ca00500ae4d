/*
 * Carries a failure cause as an IdentifiableResult whose id is always null.
 */
package app.request.model

class ErrorResult(
    val cause: Throwable
) : IdentifiableResult {

    override val id: String? = null

}
