package app.document.loader

import remote.lookup.RemoteLookup

import java.util.Objects

internal class DocumentLoaderImpl(private val repository: RemoteLookup) : DocumentLoader {

    override fun load(source: String): xn.b_2 {
        val single = repository.fetchItem(source)
        // Fails fast with a NullPointerException if the lookup returns null, before wrapping.
        Objects.requireNonNull(single, "single is null")
        return go.f_2(single).h()
    }

}
