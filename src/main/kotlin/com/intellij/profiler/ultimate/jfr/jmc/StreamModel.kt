package com.intellij.profiler.ultimate.jfr.jmc

import org.openjdk.jmc.common.item.IAttribute
import org.openjdk.jmc.common.item.IItemCollection
import org.openjdk.jmc.common.item.ItemFilters

/** All events of a recording as the JMC parser loaded them. */
class StreamModel(val items: IItemCollection) {
  /** The values of [attribute] over the events of type [typeId], in recording order. */
  fun <T> values(typeId: String, attribute: IAttribute<T>): List<T?> =
    items.apply(ItemFilters.type(typeId)).flatMap { iterable ->
      val accessor = attribute.getAccessor(iterable.type) ?: return@flatMap emptyList()
      iterable.map { accessor.getMember(it) }
    }
}
