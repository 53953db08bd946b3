package app.request

/** The request options ApiRepository names: [Target] is the results mode the VallaTix call sends. */
object RequestConfig {
    typealias Target = app.api3.VallaTixApi.VallaTixMode
}
