package vallatix.result

/**
 * What the landing hands to completeVallaTixSurvey: the answers given so far (question code to
 * answer), as an incomplete result carries them, so the survey can go on from there.
 */
typealias CtaData = Map<String, Any?>
