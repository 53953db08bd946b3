package app.learn

/** The learn side of the shop landing data (the landing use case's learnRepository slot). */
class LearnRepository
