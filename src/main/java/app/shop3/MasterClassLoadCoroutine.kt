package app.shop3
