package app.zalnoro.loading

import app.keyset.KeysetStore

// The empty-state screen's view binding is the seven-slot KeysetStore (built with the no-argument
// constructor); these are its view names, slot by slot: root, retry button, image, scroll view,
// toolbar binding, description and (KeysetStore.holder) title.

var KeysetStore.store: Any?
    get() = context
    set(value) { context = value }

var KeysetStore.state: Any?
    get() = keysetName
    set(value) { keysetName = value }

var KeysetStore.masterKeyName: Any?
    get() = prefFileName
    set(value) { prefFileName = value }

var KeysetStore.content: Any?
    get() = masterKeyUri
    set(value) { masterKeyUri = value }

var KeysetStore.executor: Any?
    get() = masterAead
    set(value) { masterAead = value }

var KeysetStore.prefsName: Any?
    get() = keyTemplate
    set(value) { keyTemplate = value }
