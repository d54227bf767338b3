// Stand-ins for kotlinx.coroutines' channel types under their obfuscated names: the served types.
package cb

interface n_2<in E> : kotlinx.coroutines.channels.ProducerScope<@UnsafeVariance E>

interface p_2<out E> : kotlinx.coroutines.channels.ReceiveChannel<E>

interface g_2<out E> : kotlinx.coroutines.channels.ChannelIterator<E>
