/*
 * Injection entry points that the generated Hilt component is cast to, one for the power receiver
 * and one for the main service.
 */
package service

import com.belbefen.rotationcontrol.service.MainService
import com.belbefen.rotationcontrol.service.PowerConnectionReceiver

interface PowerConnectionReceiverInjector {
    fun injectPowerConnectionReceiver(powerConnectionReceiver: PowerConnectionReceiver)
}

interface MainServiceInjector {
    fun injectService(mainService: MainService)
}
