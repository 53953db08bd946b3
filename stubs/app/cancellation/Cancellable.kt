// Stands in for a library marker interface that app.imageloading.ImageRequestHandler implements;
// nothing of it is called.
package app.cancellation

interface Cancellable
