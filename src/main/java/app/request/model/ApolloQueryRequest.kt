/*
 * Holds an e_2 request value, exposed as request, as an ApolloRequestOperation.
 */
package app.request.model

import com.apollographql.apollo.api.F0_2
import com.apollographql.apollo.api.e_2

class ApolloQueryRequest<T : F0_2.a_2>(val request: e_2<T>) :
    ApolloRequestOperation
