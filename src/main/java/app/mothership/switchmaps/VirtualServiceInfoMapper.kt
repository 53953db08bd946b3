/*
 * Copies a virtual service's id and duration into the domain VirtualServiceInfo; any other input
 * type throws ClassCastException.
 */
package app.mothership.switchmaps

import com.elvalin.common.domain.shop.product.VirtualServiceInfo
import com.elvalin.mothership.model.VirtualServiceDetails
import mapping.Mapper

class VirtualServiceInfoMapper : Mapper<Any, Any> {
    override fun invoke(p1: Any): Any {
        val details = p1 as VirtualServiceDetails
        return VirtualServiceInfo(
            serviceId = details.serviceId,
            duration = details.duration,
        )
    }
}
