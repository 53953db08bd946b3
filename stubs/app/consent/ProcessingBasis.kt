// Stand-in for the consent SDK's legal basis for processing (app.consent.ProcessingBasis), only named as a type.
package app.consent

interface ProcessingBasis
