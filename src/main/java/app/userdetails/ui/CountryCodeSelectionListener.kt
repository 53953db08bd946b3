package app.userdetails.ui

/** What a country-code row's click reports to: the list adapter, which knows the screen showing it. */
interface CountryCodeSelectionListener
