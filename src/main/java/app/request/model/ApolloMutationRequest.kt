/*
 * Wraps an e_2 request typed by T so it can be passed on as an ApolloRequestOperation.
 */
package app.request.model

import com.apollographql.apollo.api.F0_2
import com.apollographql.apollo.api.e_2

class ApolloMutationRequest<T : F0_2.a_2>(val request: e_2<T>) :
    ApolloRequestOperation
