// Stand-in for Braze's ICardStorageProvider (where card state is kept).
package com.braze.storage

interface ICardStorageProvider
