/*
 * Shows chat transactions in a RecyclerView with one layout per TransactionType, computing list
 * diffs on a background executor. Only message transactions can match in content, which requires
 * equal text and status. When just the status changes, a Bundle payload lets bind update the
 * status alone. The view type is the enum ordinal, which createBinding turns back into the
 * matching inflated binding.
 */
package app.chat.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.breach.model.ChatMessage
import app.breach.model.MessageStatus
import app.callbacks.ClickHandler
import app.databinding.ChatBinding
import app.databinding.DetailCardBinding
import app.databinding.InfoBinding
import app.databinding.PlaceholderBinding
import app.databinding.UserItemBindingBase
import app.event.ItemTransaction
import app.event.RateTransaction
import app.event.SendLogsTransaction
import app.event.TransactionType
import app.player.BackgroundExecutor
import app.player.BaseBindingPayloadAdapter
import app.player.DiffCallback

class ChatListAdapter : BaseBindingPayloadAdapter<app.event.Transaction, ViewDataBinding>(
    BackgroundExecutor.executor,
    DiffCallback(
        itemsSame = { oldItem: app.event.Transaction, newItem: app.event.Transaction ->
            oldItem.type == newItem.type && when {
                // Non-message transactions of the same type count as the same item, so two DIVIDER
                // rows match each other.
                oldItem !is ItemTransaction || newItem !is ItemTransaction -> true
                // externalId is compared only when both sides have one. If either is null, the
                // local id decides instead.
                oldItem.item.externalId != null && newItem.item.externalId != null -> {
                    oldItem.item.externalId == newItem.item.externalId
                }
                else -> oldItem.item.id == newItem.item.id
            }
        },
        contentsSame = { oldItem: app.event.Transaction, newItem: app.event.Transaction ->
            oldItem.type == newItem.type &&
                oldItem is ItemTransaction &&
                newItem is ItemTransaction &&
                oldItem.item.text == newItem.item.text &&
                oldItem.item.status == newItem.item.status
        },
        changePayload = { oldItem: app.event.Transaction, newItem: app.event.Transaction ->
            val diff = Bundle()
            if (oldItem.type == newItem.type &&
                oldItem is ItemTransaction &&
                newItem is ItemTransaction &&
                oldItem.item.status != newItem.item.status
            ) {
                // Only a status difference is put into the payload. For any other change the
                // Bundle stays empty.
                diff.putSerializable("status", newItem.item.status)
            }
            diff
        }
    )
) {
    var onMessageClick: ((ChatMessage) -> Unit)? = null

    // The ordinal ties view types to TransactionType's declaration order, which createBinding
    // relies on when indexing values().
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun bind(binding: ViewDataBinding, item: app.event.Transaction, position: Int, payloads: List<Any>) {
        when (item.type) {
            TransactionType.INCOME -> {
                (binding as? InfoBinding)?.let { incomeBinding ->
                    val message = (item as? ItemTransaction)?.item
                    incomeBinding.setInfo(message)
                    // The message is still rebound when a payload is present. A missing "status"
                    // key falls back to the message's own status.
                    if (payloads.isNotEmpty()) {
                        incomeBinding.setViewModel(
                            (payloads[0] as Bundle).getSerializable("status") as? MessageStatus ?: message?.status
                        )
                    } else {
                        incomeBinding.setViewModel(message?.status)
                    }
                    incomeBinding.root.setOnClickListener(ClickHandler(this, message))
                }
            }
            TransactionType.SEND_LOGS -> {
                (binding as? DetailCardBinding)?.let { logsBinding ->
                    logsBinding.setCard((item as SendLogsTransaction).logs)
                }
            }
            TransactionType.OUTCOME -> {
                (binding as? UserItemBindingBase)?.let { outcomeBinding ->
                    outcomeBinding.setUser((item as ItemTransaction).item)
                }
            }
            TransactionType.RATE -> {
                (binding as? ChatBinding)?.let { rateBinding ->
                    rateBinding.setChat((item as RateTransaction).rate)
                }
            }
            // Divider rows have no data to bind.
            TransactionType.DIVIDER -> Unit
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        when (TransactionType.values()[viewType]) {
            app.event.TransactionType.INCOME -> InfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            app.event.TransactionType.OUTCOME -> UserItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
            app.event.TransactionType.RATE -> ChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            app.event.TransactionType.DIVIDER -> PlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            app.event.TransactionType.SEND_LOGS -> DetailCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

}

/**
 * Lets the diff lambdas and bind read an ItemTransaction's ChatMessage as .item.
 */
private val ItemTransaction.item: ChatMessage get() = getItem()
