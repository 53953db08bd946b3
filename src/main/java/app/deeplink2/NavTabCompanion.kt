package app.deeplink2

/** NavTab's companion as the compiled enum names it (its members were not kept). */
class NavTabCompanion
