package icons

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class MicroservicesIconsTest {
  @Test
  fun iconsLoad() {
    listOf(MicroservicesIcons.MQ.ActiveMQ, MicroservicesIcons.MQ.AmazonSQS, MicroservicesIcons.MQ.Kafka,
           MicroservicesIcons.MQ.RabbitMQ, MicroservicesIcons.Gutter.MessageQueueReceiver, MicroservicesIcons.Oas.Openapi)
      .forEach {
        assertEquals(16, it.iconWidth)
        assertEquals(16, it.iconHeight)
      }
  }
}
