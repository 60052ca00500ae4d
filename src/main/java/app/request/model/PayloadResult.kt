/*
 * Pairs an optional id with a string-keyed payload map as an IdentifiableResult.
 */
package app.request.model

internal class PayloadResult(
    override val id: String?,
    val payload: Map<String, Any>
) : IdentifiableResult
