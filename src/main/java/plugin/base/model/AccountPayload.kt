/*
 * Pairs an account's metadata with a payload map whose values may be null.
 */
package plugin.base.model

import account.status.AccountMeta

internal class AccountPayload(val accountMeta: AccountMeta, val payload: Map<String, Any?>)
